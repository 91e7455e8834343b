/*
 * Builds an options window whose six buttons show the language and five stored settings as label
 * plus value text. Each button's listener cycles its setting through GameOption or OptionManager,
 * rewrites the button text from the parallel label and value arrays, raises the matching GameState
 * change flags and plays the click sound. The chosen language is only held in langIndex until
 * onLanguageChanged writes it to LANG, disposes the assets and clears cached GameState objects.
 * onOptionClicked counts clicks to set HELP on the seventh, and openNextScreen returns to
 * MenuScreen.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.core.ui.BadgeScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.maj.screens.MenuScreen;

public class OptionWindow extends TextScreen
{
	/**
	 * Parallel with langNames and indexed by langIndex, so LANG must lie in 0-3.
	 */
	final String[] langSuffixes = new String[] {
			com.evralio.game.maj.data.GameAsset.Messages.get("_EN"),
			com.evralio.game.maj.data.GameAsset.Messages.get("_TW"),
			com.evralio.game.maj.data.GameAsset.Messages.get("_CN"),
			com.evralio.game.maj.data.GameAsset.Messages.get("_JP") };
	final String[] langNames = new String[] {
			com.evralio.game.maj.data.GameAsset.Messages.get("EN"),
			com.evralio.game.maj.data.GameAsset.Messages.get("TW"),
			com.evralio.game.maj.data.GameAsset.Messages.get("CN"),
			com.evralio.game.maj.data.GameAsset.Messages.get("JP") };
	/**
	 * Label i pairs with settingValues[i], and both sit one button later in optionTable because
	 * button 0 is the language.
	 */
	final String[] settingLabels = new String[] {
			com.evralio.game.maj.data.GameAsset.Messages.get("Sound"),
			com.evralio.game.maj.data.GameAsset.Messages.get("Slot"),
			com.evralio.game.maj.data.GameAsset.Messages.get("Type"),
			com.evralio.game.maj.data.GameAsset.Messages.get("Num"),
			com.evralio.game.maj.data.GameAsset.Messages.get("Shuffle") };
	/**
	 * The stored preference is used as an index, so SOUND, NUM and SHUFFLE must be 0 or 1, SLOT
	 * 0-2 and TYPE 0-3; anything else throws ArrayIndexOutOfBoundsException when the constructor
	 * builds the texts.
	 */
	final String[][] settingValues = new String[][] {
			new String[] {
					com.evralio.game.maj.data.GameAsset.Messages.get("Off"),
					com.evralio.game.maj.data.GameAsset.Messages.get("On")
			},
			new String[] {
					com.evralio.game.maj.data.GameAsset.Messages.get("Default"),
					com.evralio.game.maj.data.GameAsset.Messages.get("Middle"),
					com.evralio.game.maj.data.GameAsset.Messages.get("Small")
			},
			new String[] {
					com.evralio.game.maj.data.GameAsset.Messages.get("Default"),
					com.evralio.game.maj.data.GameAsset.Messages.get("Bamboos"),
					com.evralio.game.maj.data.GameAsset.Messages.get("Characters"),
					com.evralio.game.maj.data.GameAsset.Messages.get("Dots")
			},
			new String[] {
					com.evralio.game.maj.data.GameAsset.Messages.get("Off"),
					com.evralio.game.maj.data.GameAsset.Messages.get("On")
			},
			new String[] {
					com.evralio.game.maj.data.GameAsset.Messages.get("Off"),
					com.evralio.game.maj.data.GameAsset.Messages.get("On")
			} };

	/**
	 * Counts onOptionClicked calls; reset sets it back to 0.
	 */
	private int clickCount;
	/**
	 * Pending language choice, written to LANG only by onLanguageChanged.
	 */
	int langIndex;
	protected CellTable optionTable;
	protected BadgeScreen optionPanel;

	protected OptionWindow(Game game, Stage stage)
	{
		super(game, stage);
		langIndex = OptionManager.getInt("LANG");
		optionTable = new CellTable();
		optionTable.setSpacing(1, 6);
		// Order fixes the actor indices used by the listeners: 0 language, 1 sound, 2 slot, 3
		// type, 4 num, 5 shuffle.
		optionTable.addButtons(new String[] {
				langSuffixes[langIndex] + langNames[langIndex],
				settingLabels[0] + settingValues[0][OptionManager.getInt("SOUND")],
				settingLabels[1] + settingValues[1][OptionManager.getInt("SLOT")],
				settingLabels[2] + settingValues[2][OptionManager.getInt("TYPE")],
				settingLabels[3] + settingValues[3][OptionManager.getInt("NUM")],
				settingLabels[4] + settingValues[4][OptionManager.getInt("SHUFFLE")]
		});
		optionPanel = new BadgeScreen(this.game, this.stage);
	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
		optionTable.getActor(0).addListener(new d() {
			@Override
			public final void d() {
				// Replaces langIndex with the value clampLanguage returns, and changes only the
				// button text, not the stored LANG.
				langIndex = com.evralio.game.maj.data.GameOption.clampLanguage(langIndex);
				((TextButton) optionTable.getActor(0)).setText(langSuffixes[langIndex] + langNames[langIndex]);
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
		optionTable.getActor(1).addListener(new d() {
			@Override
			public final void d() {
				// The result is stored to SOUND and also indexes the Off/On texts, so it must be 0
				// or 1.
				int next = com.evralio.game.asset.util.RandomUtil.cycleValue(1, OptionManager.getInt("SOUND"), 1);
				OptionManager.setInt("SOUND", next);
				((TextButton) optionTable.getActor(1)).setText(settingLabels[0] + settingValues[0][next]);
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
		optionTable.getActor(2).addListener(new d() {
			@Override
			public final void d() {
				int slot = com.evralio.game.maj.data.GameOption.cycleSlot();
				((TextButton) optionTable.getActor(2)).setText(settingLabels[1] + settingValues[1][slot]);
				com.evralio.game.maj.screens.state.GameState.slotChanged = true;
				com.evralio.game.maj.screens.state.GameState.optionsChanged = true;
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
		optionTable.getActor(3).addListener(new d() {
			@Override
			public final void d() {
				int type = com.evralio.game.maj.data.GameOption.cycleType();
				((TextButton) optionTable.getActor(3)).setText(settingLabels[2] + settingValues[2][type]);
				com.evralio.game.maj.screens.state.GameState.typeChanged = true;
				com.evralio.game.maj.screens.state.GameState.optionsChanged = true;
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
		optionTable.getActor(4).addListener(new d() {
			@Override
			public final void d() {
				// Unlike slot, type and shuffle, this sets only the general optionsChanged flag.
				int num = com.evralio.game.maj.data.GameOption.cycleNum();
				((TextButton) optionTable.getActor(4)).setText(settingLabels[3] + settingValues[3][num]);
				com.evralio.game.maj.screens.state.GameState.optionsChanged = true;
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
		optionTable.getActor(5).addListener(new d() {
			@Override
			public final void d() {
				int shuffle = com.evralio.game.maj.data.GameOption.cycleShuffle();
				((TextButton) optionTable.getActor(5)).setText(settingLabels[4] + settingValues[4][shuffle]);
				// The panel is hidden and markSeen(1) recorded only while isNew(1) reports true.
				if (com.evralio.game.maj.data.GameOption.isNew(1)) {
					optionPanel.hide();
					com.evralio.game.maj.data.GameOption.markSeen(1);
				}
				com.evralio.game.maj.screens.state.GameState.shuffleChanged = true;
				com.evralio.game.maj.screens.state.GameState.optionsChanged = true;
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
	}

	@Override
	protected boolean hit(float x, float y)
	{
		return super.hit(x, y);
	}

	@Override
	protected void update()
	{
		super.update();
		// Runs only while the badge is attached to a parent.
		if (optionPanel.badge.parent != null) {
			optionPanel.badge.e();
		}
	}

	@Override
	protected void reset()
	{
		super.reset();
		optionPanel.hide();
		// Resetting the count makes the seven clicks start over each time the window is reset.
		clickCount = 0;
	}

	@Override
	protected void applyEffects()
	{
		super.applyEffects();
		// The badge gets its effect only for window id 2.
		if (com.evralio.game.core.settings.GameSettings.windowId == 2) {
			optionPanel.badge.a(Effects.flutter(-200, 0.8f, 2));
		}
	}

	@Override
	protected void onLanguageChanged()
	{
		super.onLanguageChanged();
		// Nothing happens when the choice equals the stored LANG; otherwise the value is stored,
		// assets are disposed, the cached screen, HUD and overlay in GameState are set to null,
		// and pendingHide is raised.
		if (langIndex != OptionManager.getInt("LANG")) {
			OptionManager.setInt("LANG", langIndex);
			com.evralio.game.maj.data.GameAsset.disposeAssets();
			com.evralio.game.maj.screens.state.GameState.gameScreen = null;
			com.evralio.game.maj.screens.state.GameState.scoreHud = null;
			com.evralio.game.maj.screens.state.GameState.overlay = null;
			pendingHide = true;
		}
	}

	@Override
	protected void onOptionClicked()
	{
		super.onOptionClicked();
		clickCount++;
		Log.debugLog("TableWindowOption", "clicked", "", "=====", clickCount, "=====");
		// the seventh click turns the help flag on
		if (clickCount == 7) {
			OptionManager.setInt("HELP", 1);
			// Only on exactly the seventh click, so later clicks do nothing more until reset sets
			// the count back to 0.
			pendingHide = true;
			close();
		}
	}

	@Override
	protected void openNextScreen()
	{
		super.openNextScreen();
		// Always replaces the screen with a new MenuScreen after the parent step.
		game.setScreen(new MenuScreen(game, stage));
	}
}
