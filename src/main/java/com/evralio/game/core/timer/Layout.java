/*
 * Static screen metrics, plus helpers that position b actors, test points against them and switch
 * e_3 on actors. getAbsoluteX and getAbsoluteY sum coordinates along b_3 links. The edge helpers
 * add j_2 and k to those sums to get right and top. Alignment and hit tests build on these four
 * values. The alignment methods also read screenWidth, screenHeight and margin, so those must be
 * assigned before they are called.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.evralio.game.asset.Assets;
import com.evralio.game.asset.util.Log;
import com.evralio.game.core.settings.GameSettings;

/**
 * Shared screen metrics; screenWidth and margin stay 0 until assigned elsewhere.
 */
public final class Layout {

	public static int screenWidth;
	public static int screenHeight = 1200;
	public static int margin;
	/** The virtual width less a margin on each side */
	public static int contentWidth;
	public static int contentHeight;

	public static float getAbsoluteX( b actor )
	{
		// Recurses through b_3 until it is null, summing h_2 at each step; h_2 values of 10, 20
		// and 5 along the chain give 35.
		float x = actor.h_2;
		x = actor.b_3 != null
			? x + Layout.getAbsoluteX( actor.b_3 )
			: x;
		return x;
	}

	public static float getAbsoluteY( b actor )
	{
		float y = actor.i_2;
		y = actor.b_3 != null 
			? y + Layout.getAbsoluteY( actor.b_3 ) 
			: y;
		return y;
	}

	public static void resetActor( b actor )
	{
		// Calls b() first, then sets q_2.L to 1.0f.
		actor.b();
		actor.q_2.L = 1.0f;
	}

	private static float getAbsoluteRight( b actor )
	{
		return Layout.getAbsoluteX( actor ) + actor.j_2;
	}

	private static float getAbsoluteTop( b actor )
	{
		return Layout.getAbsoluteY( actor ) + actor.k;
	}

	public static void setCenterOrigin( i actor )
	{
		// Sets l and m to half of j_2 and k, so 100 by 40 gives 50 and 20, then sets s to true.
		float ox = actor.j_2 / 2.0f;
		float oy = actor.k / 2.0f;

		actor.l = ox;
		actor.m = oy;

		actor.s = true;
	}

	public static void prepareActors( b[] actors )
	{
		// Each element is cast to i, so any element that is not an i throws ClassCastException.
		for( b actor : actors )
			setCenterOrigin( (i) actor );
	}

	public static void setImageButtonStyle( 
		final String name, ImageButton button 
	) {
		button.a( Assets.skin.a( name, ImageButton.ImageButtonStyle.class ) );
	}

	public static void setImageTextButtonStyle( 
		final String name, ImageTextButton button 
	) {
		button.a( Assets.skin.a( name, ImageTextButton.ImageTextButtonStyle.class ) );
	}

	public static void setLabelStyle( 
		final String name, Label label 
	) {
		label.a( Assets.skin.a( name, Label.LabelStyle.class ) );
	}

	public static void disableAllTouch()
	{
		for( int i = 0; i < GameSettings.actorRegistry.b; i++ )
			GameSettings.actorRegistry.a( i ).e_3 = com.badlogic.gdx.scenes.scene2d.i.b;
	}

	public static void enableAllTouch()
	{
		for( int i = 0; i < GameSettings.actorRegistry.b; i++ )
		{
			// Logs every actor whose e_3 already equals i.a, but still assigns i.a to every actor.
			if( GameSettings.actorRegistry.a( i ).e_3 == com.badlogic.gdx.scenes.scene2d.i.a )
				Log.writeError( "Layout", "checkTouch", "", "***** ***** Actor Already Touchable ***** *****" );

			GameSettings.actorRegistry
				.a( i )
				.e_3 = com.badlogic.gdx.scenes.scene2d.i.a;
		}
	}

	/**
	  * mode bits: 2 top, 4 bottom, 8 left, 16 right;
	  * 0x20 together with left or right moves the actor onto the neighbouring screen
	  */
	public static final void alignActorWithOffset(
		b actor, int mode, int offset 
	) {
		float w = actor.j_2;
		float h = actor.k;

		// Instances of i other than Window take their size from l() and m() rather than j_2 and k.
		if( actor instanceof i && !( actor instanceof Window ))
		{
			w = ((i) actor).l();
			h = ((i) actor).m();
		}

		// Centred by default; for example screenWidth 800 and width 200 give x 300.
		float x = ( screenWidth - w ) / 2.0f;
		float y = ( screenHeight - h ) / 2.0f;

		if( ( mode & 8 ) > 0 )
		{
			x = margin;

			// Places the actor centred one screen width to the left; with screenWidth 800 and width
			// 200, x is -500.
			if( ( mode & 0x20 ) > 0 ) 
				x = ( -screenWidth - w ) / 2.0f;
		}

		// Checked after the left bit, so a mode with both 8 and 16 ends with the right-hand x.
		// With 0x20, screenWidth 800 and width 200, x is 1100.
		if( ( mode & 16 ) > 0 )
		{
			x = screenWidth - margin - w;

			if( ( mode & 0x20 ) > 0 )
				x = ( screenWidth * 3 - w ) / 2.0f;
		}
		if( ( mode & 2 ) > 0 )
		{
			y = screenHeight - margin - h;
		}
		// Bottom likewise wins over top when both 4 and 2 are set. With neither vertical bit, y
		// stays centred, and offset only ever shifts y.
		if( ( mode & 4 ) > 0 )
		{
			y = margin;
		}

		actor.a( x + 0.0f, y + offset );
	}
	/**
	  * @param actor, the actor to align
	  * @param mode, the alignment mode
	  */
	public static final void alignActor( b actor, int mode )
	{
		alignActorWithOffset( actor, mode, 0 );
	}

	/**
	 * Places actor next to the absolute edges of targetActor. Edge 16 or 8 puts it right or left
	 * of the target, and side 4, 1 or 2 then picks y. Edge 2 or 4 puts it above or below, and side
	 * 8, 1 or 16 then picks x. Any other edge leaves x and y at 0 before the offsets.
	 */
	public static final void alignToActor( 
		b actor, b targetActor, 
		final int edge, final int side, 
		final int sideMode, final int offsetX, final int offsetY
	) {
		float x = 0.0f;
		float y = 0.0f;
		float width = actor.j_2;
		float height = actor.k;

		if( actor instanceof i && !( actor instanceof Window ))
		{
			width = ((i) actor).l();
			height = ((i) actor).m();
		}

		final float aX = getAbsoluteX( targetActor );
		final float aY = getAbsoluteY( targetActor );
		final float aR = getAbsoluteRight( targetActor );
		final float aT = getAbsoluteTop( targetActor );

		if( edge == 16 || edge == 8 )
		{
			switch( edge )
			{
				case 16:
					x = aR;
					break;

				case 8:
					x = aX - width;
					break;

				default:
					break;
			}

			// sideMode 2 zeroes height, and 1 halves it before falling into the empty default.
			// With aY 100, aT 200, height 40, side 1 and sideMode 1, y is 150 - 20 = 130.
			switch( sideMode )
			{
				case 2:
					height = 0.0f;
					break;

				case 1:
					height = height / 2.0f;

				case 4:
				default:
					break;
			}

			switch( side )
			{
				case 4:
					y = aY - height;
					break;

				case 1:
					y = ( aY + aT ) / 2.0f - height;
					break;

				case 2:
					y = aT - height;
					break;

				default:
					break;
			}
		}
		else if( edge == 2 || edge == 4 )
		{
			switch( edge )
			{
				// Bottom
				case 4:
					y = aY - height;
					break;

				// Top
				case 2:
					y = aT;
					break;

				default:
					break;
			}

			// Here sideMode 16 zeroes width and 1 halves it. With side 1, aX 0, aR 100 and width
			// 40, x is 50 - 20 = 30.
			switch( sideMode )
			{
				case 16:
					width = 0.0f;
					break;

				case 1:
					width = width / 2.0f;
					
				default:
					break;
			}

			switch( side ) 
			{
				case 8:
					x = aX - width;
					break;

				case 1:
					x = ( aX + aR ) / 2.0f - width;
					break;

				case 16:
					x = aR - width;
					break;

				default:
					break;
			}
		}
		
		actor.a( x + offsetX, y + offsetY );
	}

	/**
	 * Tests y only, with strict bounds widened by margin on both sides; x plays no part.
	 */
	public static boolean isPointInside( b actor, float y, float margin )
	{
		float aY = getAbsoluteY( actor );
		float aT = getAbsoluteTop( actor );

		return y > aY - margin && y < aT + margin;
	}
	public static boolean isPointInside2( b actor, float x, float y )
	{
		return isPointInsideWithin( actor, x, y, 0.0f );
	}

	public static boolean isPointInsideWithin(
		b actor, float x, float y, float margin
	) {
		float aX = getAbsoluteX( actor );
		float aY = getAbsoluteY( actor );
		float aR = getAbsoluteRight( actor );
		float aT = getAbsoluteTop( actor );

		// margin widens only the y range, and x must lie strictly between the left and right
		// edges.
		return x > aX - 0.0f && x < aR + 0.0f
			&& y > aY - margin && y < aT + margin;
	}

	/**
	 * Sets e_3 to i.b on each given actor and schedules nothing to change it back.
	 */
	public static void disableTouchAll( b... actors )
	{
		for( int i = 0; i < actors.length; i++ )
			actors[i].e_3 = com.badlogic.gdx.scenes.scene2d.i.b;
	}

}
