/*
 * Static factories assemble m values from nested a.a and a.b calls, and callers attach the
 * returned m to an actor themselves. Several factories draw a random amount from RandomUtil, so
 * two calls may give different results. The touch helpers set e_3 to
 * com.badlogic.gdx.scenes.scene2d.i.b at once and schedule a Runnable that sets it back to i.a.
 * disableGroupTouchBriefly walks GameSettings.actorRegistry in both passes, so actors added
 * between them are also set to i.a.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.a.c;
import com.badlogic.gdx.scenes.scene2d.a.d;
import com.badlogic.gdx.scenes.scene2d.a.f;
import com.badlogic.gdx.scenes.scene2d.a.m;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.core.settings.GameSettings;

public final class Effects {

	public static final m shakeRandomly()
	{
		// amount falls in -100..100 and is used twice with opposite signs; for example, 40 gives
		// -40 first and 40 later.
		int amount = RandomUtil.randomInt( -100, 100 );

		return a.a(
			a.b( 0.0f, 0.0f ),
			a.a( -amount, -200.0f, 0.0f ),
			a.a( 0.0f ),
			a.b( 1f, 0.0f ),
			a.a( amount, 200.0f, 0.3f ),
			a.a( 0.8f )
		);
	}

	public static final m pulseRepeatedly(
		final float delay, 
		final float pause
	) {
		return a.a(
			a.a( delay ),
			a.a(
				10, 
				a.a(
					a.b( 0.2f, 0.0f ),
					a.b( 1f, 0.2f ),
					a.a( pause )
				)
			)
		);
	}

	public static final m fadeAndScaleIn(
		final float delay, 
		final float alpha,
		final float pause
	) {
		return a.a(
			a.b( alpha, 0.0f ),
			a.a( delay ),
			a.b( 1f, pause )
		);
	}

	public static final m jitterMove(
		final float duration, 
		final int repeat
	) {
		// Each call draws one random amount and passes it together with repeat and 0.1f.
		int amount = RandomUtil.randomInt( -100, 100 );

		return a.a(
			a.a( duration ),
			a.a( 
				repeat, 
				amount,
				0.1f
			)
		);
	}

	public static final m popIn( final int pauseY )
	{	
		c scale1 = a.b( 0.8f, 0.0f );
		d pause = a.a( 0.0f );
		f move = a.a( pauseY, -100.0f, 0.6f );
		final c scale2 = a.b( 1f, 0.0f );

		// Obtained through a.a(m.class) and filled one part at a time, in the order scale1, pause,
		// move, scale2.
		m popIn = a.a( m.class );
		popIn.a( scale1 );
		popIn.a( pause );
		popIn.a( move );
		popIn.a( scale2 );
		
		return popIn;
	}

	public static final m flutter(
		final int amount, 
		final float speed, 
		int repeat
	) {
		// The sixth part's third argument is -amount / (1200 * speed): amount 60 and speed 0.5
		// give -0.1. A speed of 0 makes it an infinity, or NaN when amount is also 0.
		return a.a(
			a.b( 0.0f, 0.0f ),
			a.a( 0.0f, 0.0f, 0.0f ),
			a.a( 0.0f, -amount, 0.0f ),
			a.a( 0.1f ),
			a.b( 1.0f, 0.0f ),
			a.a( 
				0.0f, 
				amount, 
				-amount / ( 1200.0f * speed )
			),

			a.a(
				repeat,
				a.a(
					a.a( 0.0f, 6.0f, 0.1f ),
					a.a( 0.0f, -6f, 0.1f )
				)
			)
		);
	}

	public static final void disableTouchFor(
		final float duration, 
		final b actor
	) {
		// e_3 changes immediately, and the Runnable sets it to i.a only after duration, inside the
		// m passed to the actor's a call.
		actor.e_3 = com.badlogic.gdx.scenes.scene2d.i.b;

		actor.a( a.a(
			a.a( duration ),
			a.a( new Runnable() { 
				@Override public final void run() {
					actor.e_3 = com.badlogic.gdx.scenes.scene2d.i.a;
				}
			} )
		) );
	}

	public static final void disableGroupTouchBriefly( Stage group )
	{
		for( int i = 0; i < GameSettings.actorRegistry.b; i++ )
			GameSettings.actorRegistry
				.a( i )
				.e_3 = com.badlogic.gdx.scenes.scene2d.i.b;

		// The registry is read again inside run, so the second pass covers whatever it holds when
		// the 0.3 delay ends.
		group.a( a.a(
			a.a( 0.3f ),
			a.a( new Runnable() { 
				@Override public final void run() {
					for( int i = 0; i < GameSettings.actorRegistry.b; i++ )
						GameSettings.actorRegistry
							.a( i )
							.e_3 = com.badlogic.gdx.scenes.scene2d.i.a;

				}
			} )
		));
	}

	public static final m wobbleRotation()
	{
		int direction = RandomUtil.randomInt( 0, 1 );
		
		// direction indexes a two-entry array, so it must be 0 or 1, and amount is then -8 or 8.
		final int amount = new int[]{ -8, 8 }[ direction ];
		
		return a.a(
			a.a( 0.0f ),
			a.a(2,	
				a.a(
					a.a( -amount, 0.0f, 0.1f ),
					a.a( amount, 0.0f, 0.1f ),
					a.a( 0.0f )
				)
			)
		);
	}

	public static final m slideUp( int amount )
	{
		// amount is passed unchanged alongside 100.0f and 0.6f.
		return a.a(
			a.a( 0.0f ),
			a.b( 1.0f, 0.0f ),
			a.a( amount, 100.0f, 0.6f )
		);
	}

}
