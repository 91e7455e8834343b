/*
 * Shows a copy of a given image as a tooltip together with two shared hint images, moves them and
 * removes them again. show must run before positionAt, which reads tooltip without a null check;
 * hide and translate both accept a missing tooltip.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.evralio.game.core.ui.screen.BaseScreen;
import com.evralio.game.maj.data.GameAsset;

/** Hint highlighter overlay */

public final class HintOverlay extends BaseScreen {

	public c hintFirst, hintSecond;
	private c tooltip;
	
	public HintOverlay(Game g, Stage s) {
		super(g, s);
		hintFirst = new c(GameAsset.imageAtlas.a("hint"));
		hintSecond = new c(GameAsset.imageAtlas.a("hint"));
	}


	public void hide() {
		
		if(tooltip != null) {
			tooltip.a();
			hintFirst.a();
			hintSecond.a();
			tooltip = null;
		}
	}
	
	public void positionAt(float x, float y) {

		// Subtracts half of j_2 and half of k so that the tooltip is centred on (x, y).
		tooltip.a(x - tooltip.j_2 / 2, y - tooltip.k / 2);
		hintFirst.f_3 = false;
		hintSecond.f_3 = false;
	}
	
	public void show(c region) {

		tooltip = new c(region.r);
		tooltip.p += 5;
		
		stage.a(tooltip);
		stage.a(hintFirst);
		stage.a(hintSecond);
	}
	
	public void translate(float x, float y) {

		if(tooltip != null) {
			tooltip.c(x, y);
		}
		// adjust positions of first and second hints 
		hintFirst.c(x, y * 1.4f);
		hintSecond.c(x, y * 1.4f);
	}

}
