/*
 * Four static boolean locks, indexed 0 to 3 and shared by every caller, with methods to set, clear
 * and query them. Two factories return values whose Runnables clear a lock later. Any lockId
 * outside 0..3 throws ArrayIndexOutOfBoundsException.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.k;
import com.badlogic.gdx.scenes.scene2d.a.m;

public final class TouchLock {

	public static m unlockAfterDelay(
		final float delay
	) {

		// After delay, the Runnable clears lock 1 whatever lock the caller set.
		return a.a(
			a.a( delay ),
			a.a( new Runnable() { 
				@Override public final void run() {
					unlock( 1 );
				}
			} )
		);
	}

	// -------------------------------------------------------------------------
	// Private Objects & Data Structures
	// -------------------------------------------------------------------------
	
	private static boolean[] locks = new boolean[ 4 ];

	public static boolean isAnyLocked()
	{
		// Returns true as soon as one entry is set, and false after unlockAll.
		for( int i = 0; i < locks.length; i++ )
			if( locks[i] )
				return true;

		return false;
	}

	public static boolean isLocked( final int lockId )
	{
		return locks[ lockId ];
	}

	public static void unlockAll()
	{
		for( int i = 0; i < locks.length; i++ )
			locks[i] = false;
	}

	public static void lock( final int lockId )
	{
		locks[ lockId ] = true;
	}
	public static void unlock( final int lockId )
	{
		locks[ lockId ] = false;
	}
	
	public static b createUnlockButton( final int lockId )
	{
		// The Runnable captures lockId and clears that entry when it runs. The k is then passed to
		// a b obtained through a.a(b.class).
		k action = a.a( new Runnable() {
			@Override public final void run() {
				unlock( lockId );
			}
		} );

		b button = a.a( b.class );
		button.a( action );

		return button;
	}
	
}
