/*
 * Runs the top bar: a score label on the left, a message in the middle, and help, settings and
 * quit image buttons on the right, all in one TripleTable. Help and settings open game-screen
 * menus 1 and 2. Quit branches on GameSettings.screenId. showScoreGain floats one or two gain rows
 * beside the score label, shakes them, adds the gain to the stored "SCORE" preference and
 * refreshes the label. Touch lock 2 is held from the start until the first row's credit. The
 * update methods restyle the help and quit buttons for the current screenId.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.ui.screen.BaseScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.core.timer.TripleTable;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.MenuScreen;
import com.evralio.game.maj.screens.state.GameState;

public final class ScoreHud extends BaseScreen {

	// Widgets
	private CellTable rows[] = new CellTable[2];
	public TripleTable layout;

	public ScoreHud(Game g, Stage s) {
		super(g, s);

		layout = new TripleTable();
		// These placeholder labels are later filled by setScore and setMessage.
		layout.leftTable.addDefaultLabels("");
		layout.centerTable.addLabels(1, 1.0f, "\n");
		layout.rightTable.addImageButtons("help", "settings", "quit");

		for (int i = 0; i < rows.length; ++i) {
			rows[i] = new CellTable();
		}
		rows[0].addLabelsWithStyle("black", 1, 1.2f, "+");
		rows[1].addLabelsWithStyle("black", 1, 1.2f, "x 1.5");

		// Set listeners.
		layout.rightTable.getSlot(0).a(new d() {
			@Override
			public void d() {
				GameState.gameScreen.open(1);
			}
		});
		layout.rightTable.getSlot(1).a(new d() {
			@Override
			public void d() {
				GameState.gameScreen.open(2);
			}
		});
		layout.rightTable.getSlot(2).a(new d() {
			@Override
			public void d() {
				// Screen 1 does nothing; updateQuitButton styles it "quit-locked". Screen 3 opens
				// menu 3. Screens 2 and 4 close the game screen and go to MenuScreen with a sound.
				// Any other value exits the app.
				switch (GameSettings.screenId) {
					case 1:
						break;
					case 3:
						GameState.gameScreen.open(3);
						break;
					case 2:
					case 4:
						GameState.gameScreen.close();
						game.setScreen(new MenuScreen(game, stage));
						GameOption.playSound(GameAsset.windowSound, 0.6f);
						break;
					default:
						com.badlogic.gdx.Gdx.app.exit();
						break;
				}
			}
		});
	}

	public final void show() {
		stage.a(layout);
	}

	// score on the left, message in the middle, the three buttons on the right, along the top
	public final void layoutWidgets() {
		layout.layoutSides(0, 100, 0, 100, 100, 100);
		// The column widths 300, contentWidth - 600 and 300 add up to Layout.contentWidth. For
		// example, a width of 1080 leaves 480 for the message.
		layout.layoutWithSizes(12, 0, new int[] {300, Layout.contentWidth - 600, 300}, new int[] {100});
		Layout.alignActor(layout, 2);
	}

	public final void setScore(int score) {
		((Label) layout.leftTable.getSlot(0)).a(GameAsset.bundle.a("Score") + " " + score);
	}

	/**
	 * For a sun gain of 10, row 0 plays its sound at once, shakes, waits 0.4 s and credits 10. Row
	 * 1 starts 0.4 s later and credits 10 / 2 = 5, for 15 in total. Integer division turns a gain
	 * of 7 into a bonus of 3. A non-sun gain uses only row 0, with no wait.
	 */
	public final void showScoreGain(final int score, boolean isSun, boolean hasKang) {
		TouchLock.lock(2);

		float bonusDelay;
		int numberOfRows;
		if (isSun) {
			bonusDelay = 0.4f;
			numberOfRows = 2;
		} else {
			bonusDelay = 0.0f;
			numberOfRows = 1;
		}

		((Label) rows[0].getSlot(0)).a("+" + score);
		// A kang gain shows its number in the dimmer style.
		if (hasKang) {
			Layout.setLabelStyle("dark-dim", (Label) rows[0].getSlot(0));
		} else {
			Layout.setLabelStyle("black", (Label) rows[0].getSlot(0));
		}

		for (int i = 0; i < numberOfRows; ++i) {
			rows[i].layoutCells(12, 0, 0, 0);
			stage.a(rows[i]);

			// Each row gets a fresh random offset from -40 to 40, so repeated gains do not stack
			// exactly.
			Layout.alignToActor(
					rows[i], layout.leftTable.getSlot(0),
					4, 1,
					16,
					RandomUtil.randomInt(-40, 40),
					// Put the second row lower.
					i == 0 ? -20 : -60);
		}

		float startDelay = 0;
		for (int i = 0; i < numberOfRows; ++i) {
			rows[i].b();
			// The loop index is copied into a final variable so the runnable can tell row 0 from
			// the bonus row.
			final int index = i;
			rows[i].a(a.a(
					a.b(0f, 0f),
					a.a(startDelay),
					a.a(new Runnable() {
						@Override
						public void run() {
							GameOption.playSound(GameAsset.finishSound, 1.f);
						}
					}),
					Effects.shakeRandomly(),
					a.a(bonusDelay),
					a.a(new Runnable() {
						@Override
						public void run() {
							if (index == 0) {
								// The stored score is read again at credit time, so both rows add
								// to the latest value. Only row 0 releases the touch lock, so the
								// bonus may land after touches resume.
								OptionManager.setInt("SCORE", OptionManager.getInt("SCORE") + score);
								TouchLock.unlock(2);
							} else {
								OptionManager.setInt("SCORE", OptionManager.getInt("SCORE") + score / 2);
							}

							GameState.scoreHud.setScore(OptionManager.getInt("SCORE"));
						}
					}),
					a.b(0f, 0.4f),
					a.a()));

			// Each row starts 0.4 s after the one before it.
			startDelay += 0.4f;
		}
	}

	public final void setMessage(String msg) {
		((Label) layout.centerTable.getSlot(0)).a(msg);
	}

	public final void updateHelpButton() {
		// The help button shows "info" on every screen except screen 3.
		if (GameSettings.screenId != 3) {
			Layout.setImageButtonStyle("info", (ImageButton) layout.rightTable.getSlot(0));
		} else {
			Layout.setImageButtonStyle("help", (ImageButton) layout.rightTable.getSlot(0));
		}
	}

	public final void updateQuitButton() {
		if (GameSettings.screenId == 1) {
			Layout.setImageButtonStyle("quit-locked", (ImageButton) layout.rightTable.getSlot(2));
		} else {
			Layout.setImageButtonStyle("quit", (ImageButton) layout.rightTable.getSlot(2));
		}
	}
}
