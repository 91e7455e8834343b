/*
 * A Label taken from Assets.skin; its constructor calls c(sizeFix) and f(GameSettings.fontScale *
 * scale). The two-argument form uses sizeFix 1 and scale 1.0.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evralio.game.asset.Assets;
import com.evralio.game.core.settings.GameSettings;

public final class ScaledLabel extends Label {

	public ScaledLabel(
		final String name, final int sizeFix, final float scale, final String text
	) {
		super( text, Assets.skin, name );
		c( sizeFix );
		// fontScale 1.5 and scale 2 pass 3.0.
		f( GameSettings.fontScale * scale );
	}

	public ScaledLabel( final String name, final String text )
	{
		this( name, 1, 1.0f, text );
	}

}
