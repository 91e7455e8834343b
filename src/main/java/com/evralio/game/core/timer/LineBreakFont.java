/*
 * A BitmapFont built from a LineBreakFontData read from the given file, with null passed as its l
 * argument. The data class overrides a(char) so that it returns true only for '\n' and '\r'.
 */
package com.evralio.game.core.timer;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.l;

public final class LineBreakFont extends BitmapFont {

	public LineBreakFont( com.badlogic.gdx.c.a file )
	{
		super( new LineBreakFontData( file ), (l) null );
	}

	private static final class LineBreakFontData extends BitmapFont.a {

		private LineBreakFontData( com.badlogic.gdx.c.a file )
		{
			// b and c are assigned before a(file, false) is called.
			this.b = file;
			this.c = false;
			a( file, false );
		}

		// only line breaks count as break characters
		@Override
		public final boolean a( char character )
		{
			boolean isNewLine = false;

			switch( character )
			{
				// The '\n' case falls through into '\r', which sets the same value, so both return
				// true and every other character returns false.
				case '\n': isNewLine = true;
				case '\r': isNewLine = true;

				default:
			}

			return isNewLine;
		}

	}

}
