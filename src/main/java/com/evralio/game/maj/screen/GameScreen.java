package com.evralio.game.maj.screen;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.scenes.scene2d.h;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.ui.state.GameState;

public final class GameScreen extends TableScreen {

	public GameScreen(e_2 g, h s) {
		super(g, s);
		initListeners();
	}

	@Override
	public final void layoutWidgets() {
		int screenOption = GameState.menu;
		switch (screenOption) {
			case 1:
				text.layoutCells(
						1, 1,
						Layout.width - 40,
						0);
				break;
			case 2:
				optionTable.a(1, 2, buttonSize, buttonSize);
				break;
			case 3:
				layoutLevels();
				break;
			case 4:
				layoutRows();
				break;
			default:
				break;
		}
		// Own content is sized before the base layout and positions that depend on the laid-out
		// table are set after it.
		super.layoutWidgets();
		switch (GameState.menu) {
			case 1:
				break;
			case 2:
				pointer.a(
						optionTable.d(5),
						50, -50);
				break;
			case 3:
				Layout.alignActorWithOffset(
						rateRow, 4,
						(int) table.i_2 - (int) rateRow.k - 40);
				break;
			case 4:
				layoutBorder();
				Layout.alignActorWithOffset(
						watchRow, 4,
						(int) table.i_2 - (int) watchRow.k - 40);
				break;
		}
	}

	@Override
	protected final void showMenu(int menu) {
		// The table is cleared and rebuilt on every open, so the rows added per menu never pile
		// up.
		table.h();
		table.x = false;
		table.t = false;
		switch (menu) {
			case 1:
				setTitle(GameAsset.bundle.a("Help"));
				setMessage();
				table.d(text);
				table.s();
				table.d(okButton);
				break;
			case 2:
				setTitle(GameAsset.bundle.a("Option"));
				table.d(optionTable);
				table.s();
				table.d(doneButton);
				break;
			case 3:
				setTitle(GameAsset.bundle.a("Return"));
				GameAsset.ensureLoaded();
				updateLevels();
				showPage(getCurrentPage());
				table.d(levelTable);
				table.s();
				table.d(okButton);
				break;
			case 4:
				setTitle(GameAsset.bundle.a(showAnswer ? "Answer" : "Hint"));
				GameAsset.ensureLoaded();
				// Offline, the hint menu shows only a notice, and no border or watch row is added
				// below.
				if (GameState.online) {
					table.d(hand);
					table.d(drawRow);
					table.d(occurRow);
					table.s();
					table.d(okButton).a(3);
				} else {
					table.d(offlineNotice);
					table.s();
					table.d(okButton);
				}
				break;
		}
		// Layout runs after the table is filled and before it joins the stage, so sizes come from
		// the current content.
		layoutWidgets();
		stage.a(table);
		switch (menu) {
			case 2:
				if (GameOption.isEnabled(1)) {
					pointer.b();
				}
				break;
			case 3:
				// Offer the rate button once the score passes 8.
				if (GameState.online && OptionManager.getInt("SCORE") > 8) {
					stage.a(rateRow);
					rateShown = true;
					updateRateButton();
					animateRateButton();
				}
				break;
			case 4:
				if (GameState.online) {
					stage.a(border);
					// The watch row shows only while a video is ready and the answer is not yet
					// shown; watchReady lets hit() take touches on it.
					if (GameAsset.platform.isVideoReady() && !showAnswer) {
						stage.a(watchRow);
						watchReady = true;
					}
				}
				break;
		}
	}
}
