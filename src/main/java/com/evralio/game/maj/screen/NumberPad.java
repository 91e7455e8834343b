/*
 * Sets up ten text buttons for digit entry: nine labelled 1 to 9 with styles button-orange1 to
 * button-orange9, then a localized Enter button with style button-orange10 at position 9, which
 * disableEnter addresses. resetButtons calls b(false) on every button and empties selected.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.evralio.game.core.ui.screen.BaseScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.maj.data.GameAsset;

/** Digit slot buttons for game play */

public final class NumberPad extends BaseScreen {

	public int minValue, maxValue;
	public String selected;
	
	public CellTable buttons;
	public Counter counter;
	
	private final int buttonWidth;
	private final float buttonScale;
	
	public NumberPad(Game g, Stage s) {
		super(g, s);

		counter = new Counter();
		
		buttonWidth = 120;
		buttonScale = 1.0f;
		
		buttons = new CellTable();

		for(int i = 0; i < 9; i++) {
			buttons.addTextButtons("button-orange" + (i + 1), new String[] {"" + (i + 1)});	
		}
		
		buttons.addTextButtons("button-orange10", new String[] {GameAsset.bundle.a("Enter")});
	}

	/**
	 * Holds a public count that increment raises by one each call, with no upper bound.
	 */
	public final class Counter {
		
		public int value;
		
		public final void increment() {
			value++;
		}
	}
	
	public void disableEnter() {
		((TextButton)buttons.getActor(9)).b(false);
	}
	
	public void resetButtons() {
		
		for(int i = 0; i < buttons.getActorCount(); i++) {
			((TextButton)buttons.getActor(i)).b(false);
		}
	
		selected = "";
	}
}
