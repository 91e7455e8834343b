/*
 * Builds rows of labels and buttons for a SlotGroup. Each add method creates widgets from
 * Assets.skin under a style name and appends them through addActor, so they land in order at the
 * end of the group's slots. The label helpers all lead into addLabelsWithStyle, which wraps each
 * text in a ScaledLabel. The shorter forms fill in the "default" style and a 1.0 scale where they
 * omit them.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.evralio.game.asset.Assets;
import com.evralio.game.core.settings.GameSettings;

public class ButtonGroup extends SlotGroup {

	// Constructors
	ButtonGroup()
	{
		super();
	}

	ButtonGroup( Skin skin )
	{
		super( skin );
	}

	/*
	  * used to add labels with
	  * scaling based on GameSettings.fontScale
	  */
	public final void addDefaultLabels( final String... texts )
	{
		// Passes sizeFix 8 and scale 1.0, so with fontScale 1.5 each ScaledLabel passes 1.5 to its
		// f call.
		addLabels( 8, 1.0f, texts );
	}

	public final void addButtons( final String... texts )
	{
		addTextButtons( "default", texts );
	}

	public final void addLabel( final String name, final int sizeFix, final String... texts )
	{
		addLabelsWithStyle( name, sizeFix, 1.0f, texts );
	}

	public final void addLabels( final int sizeFix, final float scale, final String... texts )
	{
		addLabelsWithStyle( "default", sizeFix, scale, texts );
	}

	public final void addLabelsWithStyle(
		final String name, final int sizeFix, final float scale, final String... texts
	) {
		for( int i = 0; i < texts.length; i++ )
			addActor( new ScaledLabel( name, sizeFix, scale, texts[i] ) );
	}

	/**
	 * Every button uses the same style name, and its w field receives GameSettings.fontScale
	 * before the button is added.
	 */
	public final void addTextButtons( final String name, final String... texts )
	{
		for( int i = 0; i < texts.length; i++ )
		{
			TextButton textButton = new TextButton( texts[i], Assets.skin, name );
			textButton.w.f( GameSettings.fontScale );

			addActor( textButton );
		}
	}

	// only the first region is added
	public final void addImages( final l... regions )
	{
		// The loop runs once whatever the array length, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		for( int i = 0; i <= 0; i++ )
			addActor( new com.badlogic.gdx.scenes.scene2d.ui.c( regions[0] ) );
	}

	// only the first drawable is added
	public final void addDrawables( final Drawable... drawables )
	{
		for( int i = 0; i <= 0; i++ )
			addActor( new com.badlogic.gdx.scenes.scene2d.ui.c( drawables[0] ) );
	}

	// only the first text is added
	public final void addImageTextButtons( final String name, final String... texts )
	{
		// As in addImages, an empty texts array throws ArrayIndexOutOfBoundsException; name
		// selects the skin style of the single button.
		for( int i = 0; i <= 0; i++ )
		{
			ImageTextButton button = new ImageTextButton( texts[0], Assets.skin, name );
			button.x_5.f( GameSettings.fontScale );

			addActor( button );
		}
	}

	/**
	 * Unlike the image helpers, this uses every name, each as the skin style of its own
	 * ImageButton.
	 */
	public final void addImageButtons( final String... names )
        {
                for( int i = 0; i < names.length; i++ ) 
                {
                        ImageButton button = new ImageButton( Assets.skin, names[i] );
                        addActor( button );
                } 
        }

}
