/*
 * Builds the popup window for four menus, numbered 1 to 4, whose titles use the bundle keys
 * "Help", "Option", "Return" and "Answer" or "Hint". showMenu sets the title and content for the
 * chosen menu, runs layoutWidgets, and hands the window to the stage. It then adds any extra
 * widgets for that menu. layoutWidgets switches on GameSettings.windowId rather than on the menu
 * number. It sizes content before super.layoutWidgets and places the floating widgets after it.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.state.GameState;

public final class GameScreen extends TableScreen {

	// The popup's window, and its close row under the content.
	private final com.badlogic.gdx.scenes.scene2d.ui.Window table = window;
	private final com.evralio.game.core.timer.CellTable okButton = closeTable;
	// The option buttons are squares of this size, two to a row.
	private final int buttonSize = 240;

	/**
	 * Listeners are set after the superclass constructors have built watchRow, because
	 * TableScreen.initListeners attaches a listener to it.
	 */
	public GameScreen(Game g, Stage s) {
		super(g, s);
		initListeners();
	}

	@Override
	public final void layoutWidgets() {
		// Content is sized in this switch, before the superclass layout runs.
		int screenOption = GameSettings.windowId;
		switch (screenOption) {
			case 1:
				text.layoutCells(
						1, 1,
						Layout.contentWidth - 40,
						0);
				break;
			case 2:
				optionTable.layoutCells(1, 2, buttonSize, buttonSize);
				break;
			case 3:
				layoutButtons();
				break;
			case 4:
				layoutRows();
				break;
			default:
				break;
		}
		super.layoutWidgets();
		// The offsets in this second switch read values from the window and its widgets, so they
		// are worked out only once super.layoutWidgets has run.
		switch (GameSettings.windowId) {
			case 1:
				break;
			case 2:
				// The first-time option panel is pinned to slot 5 of the option table, offset by
				// 50 and -50.
				optionPanel.attachTo(
						optionTable.getSlot(5),
						50, -50);
				break;
			case 3:
				Layout.alignActorWithOffset(
						menuTable, 4,
						(int) table.i_2 - (int) menuTable.k - 40);
				break;
			case 4:
				// The border is spanned first, because layoutBorder reads the positions of the
				// rows that layoutRows sized in the first switch.
				layoutBorder();
				Layout.alignActorWithOffset(
						watchRow, 4,
						(int) table.i_2 - (int) watchRow.k - 40);
				break;
		}
	}

	@Override
	protected final void showMenu(int menu) {
		table.h();
		table.x = false;
		table.t = false;
		// Each case pairs a bundle-keyed title with its content, followed by the close row or the
		// message table.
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
				table.d(messageTable);
				break;
			case 3:
				setTitle(GameAsset.bundle.a("Return"));
				GameAsset.checkPeriodic();
				buildSlider();
				setStageLabel(getSliderValue());
				table.d(stageTable);
				table.s();
				table.d(okButton);
				break;
			case 4:
				setTitle(GameAsset.bundle.a(showAnswer ? "Answer" : "Hint"));
				GameAsset.checkPeriodic();
				// When GameSettings.active is false, the hand, draw and occur rows are replaced by
				// dimLabel alone.
				if (GameSettings.active) {
					table.d(hand);
					table.d(drawRow);
					table.d(occurRow);
					table.s();
					table.d(okButton).a(3);
				} else {
					table.d(dimLabel);
					table.s();
					table.d(okButton);
				}
				break;
		}
		// Layout runs once all the content is in place, and before the window reaches the stage.
		layoutWidgets();
		stage.a(table);
		// Overlays go to the stage after the window.
		switch (menu) {
			case 2:
				// The option panel is shown only while GameOption.isNew(1) holds.
				if (GameOption.isNew(1)) {
					optionPanel.show();
				}
				break;
			case 3:
				// Offer the rate button once the score passes 8.
				if (GameSettings.active && OptionManager.getInt("SCORE") > 8) {
					stage.a(menuTable);
					stageSelectActive = true;
					updateRateButton();
					animateRateButton();
				}
				break;
			case 4:
				if (GameSettings.active) {
					stage.a(border);
					// The Watch row appears only for a hint, not an answer, and only when an
					// interstitial is ready. Setting watchReady makes TableScreen.hit accept
					// touches on it.
					if (GameAsset.platform.isInterstitialReady() && !showAnswer) {
						stage.a(watchRow);
						watchReady = true;
					}
				}
				break;
		}
	}
}
