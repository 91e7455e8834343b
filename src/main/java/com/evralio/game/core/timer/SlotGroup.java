/*
 * Keeps actors in slots, the inherited t of f, which may hold null entries. The hasGaps flag turns
 * on when addActor or insertActor receives null. While it is on, the indexed methods map their
 * index through toSlotIndex so that null entries are skipped. removeSlot clears the flag once no
 * null entry remains, and clearAll clears it unconditionally.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.utils.a_2;

public class SlotGroup extends f {

	private boolean hasGaps = false;

	@SuppressWarnings( "unchecked" )
	a_2<com.badlogic.gdx.scenes.scene2d.b> slots = t;

	// Constructors
	SlotGroup()
	{
		super();
	}

	SlotGroup( Skin skin )
	{
		super( skin );
	}

	/**
	 * Counts the null entries seen so far in mark and returns the first i equal to index + mark.
	 * For entries A, null, B, index 1 gives 2. For A, null, index 1 gives -1.
	 */
	private int toSlotIndex( int index )
	{
		int mark = 0;

		for( int i = 0; i < slots.b; i++ )
		{
			if( slots.a( i ) == null )
				mark++;

			if( i == index + mark )
				return i;
		}

		return -1;
	}

	public final void setActor( final int index, final com.badlogic.gdx.scenes.scene2d.b actor )
	{
		// Without gaps the call goes through insertActor, so passing null here switches the group
		// into gap mode.
		if( hasGaps )
			slots.b( toSlotIndex( index ), actor );
		else
			insertActor( index, actor );
	}

	public final void insertActor( final int index, final com.badlogic.gdx.scenes.scene2d.b actor )
	{	
		if( actor == null )
			hasGaps = true;
		
		slots.b( index, actor );
	}

	public final com.badlogic.gdx.scenes.scene2d.b getSlot( final int index )
	{
		// Without gaps, index is used as given.
		return hasGaps
			? slots.a( toSlotIndex( index ) )
			: getActorAt( index );
	}

	public final com.badlogic.gdx.scenes.scene2d.b getActor( final int index ) { return getSlot( index ); }

	public final com.badlogic.gdx.scenes.scene2d.b actorAt( final int index ) { return getSlot( index ); }

	public final void removeActorAt( final int index )
	{
		if( hasGaps )
			slots.b( toSlotIndex( index ) );
		else
			removeSlot( index );
	}

	public final com.badlogic.gdx.scenes.scene2d.b getActorAt( final int index )
	{
		return slots.a( index );
	}

	public final void addActor( final com.badlogic.gdx.scenes.scene2d.b actor )
	{
		if( actor == null )
			hasGaps = true;

		slots.a( actor );
	}

	public final void addCell( final com.badlogic.gdx.scenes.scene2d.b actor ) { addActor( actor ); }

	public final void removeSlot( final int index )
	{
		slots.b( index );

		// The flag clears only after a full scan finds no null entry; the early return leaves it
		// set.
		if( hasGaps )
		{
			for( int i = 0; i < slots.b; i++ )
			{
				if( slots.a( i ) == null )
					return;
			}

			hasGaps = false;
		}
	}

	public final int getActorCount()
	{
		// With gaps, null entries are subtracted, so A, null, B counts 2.
		if( !hasGaps )
			return slots.b;

		int gaps = 0;

		for( int i = 0; i < slots.b; i++ )
			if( slots.a( i ) == null )
				gaps++;

		return slots.b - gaps;
	}

	public final int cellCount() { return getActorCount(); }

	public final void clearAll()
	{
		// Skipped when slots.b is 0; otherwise a is called with 0 and slots.b - 1.
		if( slots.b > 0 )
			slots.a( 0, slots.b - 1 );

		hasGaps = false;
	}

}
