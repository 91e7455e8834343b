/*
 * Adds one text label, held in its own table, to MessageScreen. setMessage fills that label from
 * the bundle according to screenId and the stored "MODE" and "LEVEL" values. All the other
 * overrides here only pass through to MessageScreen.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.ui.MessageScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.maj.data.GameAsset;

public class TextScreen extends MessageScreen {

	protected CellTable text = new CellTable();

	protected TextScreen(Game game, Stage s) {
		super(game, s);

		text.setSpacing(1, 6);
		text.addLabels(8, 1.0f, "");
		((Label) text.getSlot(0)).s = true;
		((Label) text.getSlot(0)).r();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected boolean hit(float x, float y) {
		return super.hit(x, y);
	}

	@Override
	protected void update() {
		super.update();
	}

	@Override
	protected void reset() {
		super.reset();
	}

	@Override
	protected void applyEffects() {
		super.applyEffects();
	}

	@Override
	protected void onLanguageChanged() {
		super.onLanguageChanged();
	}

	@Override
	protected void onOptionClicked() {
		super.onOptionClicked();
	}

	@Override
	protected void openNextScreen() {
		super.openNextScreen();
	}

	/**
	 * Outside screen 3 the text is just "Msg1". On screen 3 it is a target line, then "Msg2", then
	 * a level-based message. The target line comes from "Target1" in mode 1 or "Target0"
	 * otherwise, and wraps "Target2" filled with LEVEL + 1, so level 0 shows as 1. Level 0 ends
	 * with "Msg4" in mode 1 or "Msg3" otherwise; higher levels end with "Msg6" or "Msg5".
	 */
	protected final void setMessage() {
		int gameMode = OptionManager.getInt("MODE");

		if (GameSettings.screenId != 3) {
			((Label) text.getSlot(0)).a(
					GameAsset.bundle.a(
							"Msg1"));
		} else if (gameMode == 1) {
			((Label) text.getSlot(0)).a(
					GameAsset.bundle.a(
							"Target1",
							GameAsset.bundle.a(
									"Target2",
									OptionManager.getInt("LEVEL") + 1)) +

							GameAsset.bundle.a(
									"Msg2") +

							GameAsset.bundle.a(
									(OptionManager.getInt("LEVEL") == 0 ?
											"Msg4" :
											"Msg6")));
		} else {
			((Label) text.getSlot(0)).a(
					GameAsset.bundle.a(
							"Target0",
							GameAsset.bundle.a(
									"Target2",
									OptionManager.getInt("LEVEL") + 1)) +

							GameAsset.bundle.a(
									"Msg2") +

							GameAsset.bundle.a(
									(OptionManager.getInt("LEVEL") == 0 ?
											"Msg3" :
											"Msg5")));
		}
	}
}
