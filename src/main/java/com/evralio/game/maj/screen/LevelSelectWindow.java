/*
 * Drives a stage-selection window built on OptionWindow: stageTable holds left and right step
 * buttons around a slot that buildSlider fills with a Slider, plus a stage button and a return
 * button, and menuTable holds two large buttons that open platform-specific rate and more-games
 * links. The stepping, the slider listener and the label all read and write the slider at actor 1,
 * so buildSlider must run before any of them. The stage button commits the slider value through
 * GameConfig for the current MODE and LEVEL, and the return button goes back to MenuScreen. reset
 * clears the shared GameState hold flags and the scale of the rate button.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.a;
import com.badlogic.gdx.scenes.scene2d.utils.c;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.RandomUtil;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.FrameTimer;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.screens.MenuScreen;
import com.evralio.game.maj.screens.state.GameState;

public class LevelSelectWindow extends OptionWindow
{
	/**
	 * Actors are read by index: 0 left, 1 slider slot, 2 right, 4 stage TextButton, 5 return
	 * button; listeners and layoutButtons depend on this order.
	 */
	protected CellTable stageTable;
	protected CellTable menuTable;
	/**
	 * Read by hit together with windowId 3; reset sets it back to false.
	 */
	protected boolean stageSelectActive;
	/**
	 * Last slider value the slider listener saw, used to tell a real change from a repeated event;
	 * buildSlider seeds it with the starting stage.
	 */
	int lastStage;

	/**
	 * Requires buildSlider to have run; until then index 1 holds a plain Actor and the cast throws
	 * ClassCastException.
	 */
	public final void setSliderValue(int value)
	{
		((Slider) stageTable.getActor(1)).setValue(value);
	}

	public final void setStageLabel(int value)
	{
		((TextButton) stageTable.getActor(4)).setText(com.evralio.game.maj.data.GameAsset.Messages.get("Stage") + " " + value);
	}

	public final int getSliderValue()
	{
		// The float value is truncated, so 3.7 reads as stage 3.
		return (int) ((Slider) stageTable.getActor(1)).value;
	}

	protected LevelSelectWindow(Game game, Stage stage)
	{
		super(game, stage);
		stageTable = new CellTable();
		stageTable.setSpacing(1, 6);
		stageTable.addImageButtons(new String[] { "left" });
		// Placeholder at index 1, removed and replaced by buildSlider.
		stageTable.addCell(new Actor());
		stageTable.addImageButtons(new String[] { "right" });
		stageTable.addCell(null);
		stageTable.addCell(new Actor());
		stageTable.addTextButtons("default", new String[] { com.evralio.game.maj.data.GameAsset.Messages.get("Stage") });
		stageTable.addTextButtons("default", new String[] { com.evralio.game.maj.data.GameAsset.Messages.get("Return") });
		
		menuTable = new CellTable();
		menuTable.setSpacing(1, 20);
		menuTable.addTextButtons("button-large", new String[] { com.evralio.game.maj.data.GameAsset.Messages.get("RateUs1") });
		menuTable.addTextButtons("button-large", new String[] { com.evralio.game.maj.data.GameAsset.Messages.get("MoreGame") });
		menuTable.layoutCells(12, 1, 500, 100);
		menuTable.x();
	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
		// Reads the stored MODE and LEVEL each time, and raises stageChanged only when
		// setPrimaryIfInRange returns true; the window is dismissed and the click sound played
		// either way.
		stageTable.getActor(4).addListener(new d() {
			@Override
			public final void d() {
				int mode = OptionManager.getInt("MODE");
				int level = OptionManager.getInt("LEVEL");
				if (GameConfig.setPrimaryIfInRange(getSliderValue(), mode, level)) {
					com.evralio.game.maj.screens.state.GameState.stageChanged = true;
				}
				dismiss();
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.clickSound, 1.0f);
			}
		});
		stageTable.getActor(5).addListener(new d() {
			@Override
			public final void d() {
				dismiss();
				game.setScreen(new MenuScreen(game, stage));
				com.evralio.game.maj.data.GameOption.playSound(com.evralio.game.maj.data.GameAsset.windowSound, 0.6f);

			}
		});
		// When leftHeld is already set, this path only ends and clears the hold and does not step;
		// otherwise it lowers the slider by one.
		stageTable.getActor(0).addListener(new a(0.5f) {
			@Override
			public final void a() {
				if (com.evralio.game.maj.screens.state.GameState.leftHeld) {
					GameState.endHold();
					GameState.clearHold();
				}
				else {
					setSliderValue(getSliderValue() - 1);
					// The label reads the slider back instead of using the requested number, so it
					// shows whatever value the slider actually kept.
					setStageLabel(getSliderValue());
				}
			}

			@Override
			public final void a(float x, float y) {
				GameState.endHold();
				GameState.clearHold();
			}

			@Override
			public final boolean b() {
				// Sets leftHeld after beginHold so that the next a() call ends the hold rather
				// than stepping again; the false result is passed back unchanged.
				GameState.beginHold();
				GameState.leftHeld = true;
				return false;
			}
		});
		// Mirror of the left button, using rightHeld and stepping up by one.
		stageTable.getActor(2).addListener(new a(0.5f) {
			@Override
			public final void a() {
				if (com.evralio.game.maj.screens.state.GameState.rightHeld) {
					GameState.endHold();
					GameState.clearHold();
				}
				else {
					setSliderValue(getSliderValue() + 1);
					setStageLabel(getSliderValue());
				}
			}

			@Override
			public final void a(float x, float y) {
				GameState.endHold();
				GameState.clearHold();
			}

			@Override
			public final boolean b() {
				GameState.beginHold();
				GameState.rightHeld = true;
				return false;
			}
		});
		
		menuTable.getActor(0).addListener(new d(){
			@Override
			public final void d() {
				// Stores the rateEnabled result into GameState.rateEnabled and tests it; the
				// 200-point gain is given only while RATE is 0, and RATE is then set to 1, so it
				// is given once.
				if(com.evralio.game.maj.screens.state.GameState.rateEnabled = com.evralio.game.maj.data.GameAsset.Ads.rateEnabled()){
					if(OptionManager.getInt("RATE")==0){
						com.evralio.game.maj.screens.state.GameState.scoreHud.showScoreGain(200, false, false);
						OptionManager.setInt("RATE", 1);
					}
				}
				dismiss();
				// Platform 0, 1 and 2 open the desktop, Android and iOS link texts from Messages;
				// any other value opens nothing, though the window is already dismissed.
				switch(com.evralio.game.maj.data.GameAsset.Ads.getPlatform()){
				case 0:
					com.badlogic.gdx.Gdx.net.openURI(com.evralio.game.maj.data.GameAsset.Messages.get("RateUsDesktop"));
					break;
				case 1:
					com.badlogic.gdx.Gdx.net.openURI(com.evralio.game.maj.data.GameAsset.Messages.get("RateUsAndroid"));
					break;
				case 2:
					com.badlogic.gdx.Gdx.net.openURI(com.evralio.game.maj.data.GameAsset.Messages.get("RateUsIOS"));
					break;
				}
			}
		});
		
		menuTable.getActor(1).addListener(new d(){
			@Override
			public final void d() {
				dismiss();
				switch(com.evralio.game.maj.data.GameAsset.Ads.getPlatform()){
				case 0:
					com.badlogic.gdx.Gdx.net.openURI(com.evralio.game.maj.data.GameAsset.Messages.get("MoreGameDesktop"));
					break;
				case 1:
					com.badlogic.gdx.Gdx.net.openURI(com.evralio.game.maj.data.GameAsset.Messages.get("MoreGameAndroid"));
					break;
				case 2:
					com.badlogic.gdx.Gdx.net.openURI(com.evralio.game.maj.data.GameAsset.Messages.get("MoreGameIOS"));
					break;
				}
			}
		});
	}

	@Override
	protected boolean hit(float x, float y)
	{
		// touches on the menu buttons count as hits while the stage select is shown
		if (com.evralio.game.core.settings.GameSettings.windowId == 3 && stageSelectActive) {
			for(int i=0; i<menuTable.getActorCount(); i++)
			{
				if(Layout.isPointInside2(menuTable.getActor(i), x, y))
				{
					return true;
				}
			}
		}
		return super.hit(x, y);
	}

	@Override
	protected void update()
	{
		super.update();
		// Runs only while menuTable is attached to a parent.
		if (menuTable.parent != null) {
			menuTable.e();
		}
	}

	@Override
	protected void reset()
	{
		super.reset();
		
		com.evralio.game.maj.screens.state.GameState.clearHold();
		// The scale is forced back to 1 so a pulse left by animateRateButton does not carry into
		// the next showing.
		menuTable.getActor(0).b();
		menuTable.getActor(0).scaleX=1;
		menuTable.getActor(0).scaleY=1;
		menuTable.b();
		menuTable.a();
		stageSelectActive=false;
	}

	@Override
	protected void applyEffects()
	{
		super.applyEffects();
		// The menu table gets its effect only for window id 3, the same id hit checks.
		if (com.evralio.game.core.settings.GameSettings.windowId == 3) {
			menuTable.a(Effects.flutter(-200, 0.8f, 2));
		}
	}

	/**
	 * Adds nothing here; OptionWindow commits a changed language.
	 */
	@Override
	protected void onLanguageChanged()
	{
		super.onLanguageChanged();
	}

	@Override
	protected void onOptionClicked()
	{
		super.onOptionClicked();
	}

	@Override
	protected void openNextScreen()
	{
		super.openNextScreen();
	}
	
	protected final void layoutButtons()
	{
		// One ninth of the content width, capped at 100. With a content width of 720 the unit is 80,
		// giving a label width of 720 - 100 - 160 - 24 = 436.
		int unit = (int) (Layout.contentWidth / (9f));
		if (unit > 100) {
			unit = 100;
		}
		int labelWidth = Layout.contentWidth - 100 - unit * 2 - 24;
		if (labelWidth <= padding * 2 + 12) {
			labelWidth = padding * 2 + 12;
		}
		stageTable.layoutWithSizesAndGaps(1, 0, new int[] { unit, labelWidth, unit, 0, padding }, new int[] { unit, unit, unit, 0, padding }, new int[] { 1, 2, 1 });
		// stage button aligned right, return button aligned left
		Cell stageCell = stageTable.cells.get(4);
		// With an existing value, the right bit (0x10) is set and the left bit (8) cleared while
		// other bits stay, so top|left 10 becomes (10|16)&~8 = 18, top|right.
		if (stageCell.align == null) {
			stageCell.align = Cell.righti;
		} else {
			stageCell.align = (stageCell.align.intValue() | 0x10) & ~8;
		}
		Cell returnCell = stageTable.cells.get(5);
		if (returnCell.align == null) {
			returnCell.align = Cell.lefti;
		} else {
			// The reverse for the return cell: 24 (right|left) becomes (24|8)&~16 = 8.
			returnCell.align = (returnCell.align.intValue() | 8) & ~0x10;
		}
	}
	
	protected final void updateRateButton()
	{
		// While RATE is 0 the text is RateUs1 when randomInt(0, 2) returns above 0, otherwise
		// RateUs3; once RATE is nonzero it is always RateUs2.
		if(OptionManager.getInt("RATE")==0){
			if(RandomUtil.randomInt(0, 2)>0){
				((TextButton) menuTable.getActor(0)).setText(com.evralio.game.maj.data.GameAsset.Messages.get("RateUs1"));
			}
			else{
				((TextButton) menuTable.getActor(0)).setText(com.evralio.game.maj.data.GameAsset.Messages.get("RateUs3"));
			}
		}
		else{
			((TextButton) menuTable.getActor(0)).setText(com.evralio.game.maj.data.GameAsset.Messages.get("RateUs2"));
		}
	}
	
	protected final void animateRateButton()
	{
		// Only while RATE is 0; the inner part of the added action repeats 10 times.
		if(OptionManager.getInt("RATE")==0){
			Layout.getAbsoluteX((TextButton) menuTable.getActor(0));
			menuTable.getActor(0).addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(
					com.badlogic.gdx.scenes.scene2d.actions.Actions.a(1f), 
					com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(10, com.badlogic.gdx.scenes.scene2d.actions.Actions.a(
							com.badlogic.gdx.scenes.scene2d.actions.Actions.a(1.03f, 1.03f), 
							com.badlogic.gdx.scenes.scene2d.actions.Actions.a(1f, 1f), 
							com.badlogic.gdx.scenes.scene2d.actions.Actions.a(2f)))));
		}
	}
	
	protected final void buildSlider()
	{
		// Drops whatever sits at index 1 so that setActor below can put the new slider in the same
		// slot.
		stageTable.removeActorAt(1);
		CellTable table = stageTable;
		// The stored primary value for the current MODE and LEVEL becomes the starting value, and
		// the advanced value becomes the slider's bound.
		int stage = GameConfig.getPrimaryValue(OptionManager.getInt("MODE"), OptionManager.getInt("LEVEL"));
		int maxStage = GameConfig.getAdvancedValue(OptionManager.getInt("MODE"), OptionManager.getInt("LEVEL"));
		Slider stageSlider = new Slider(maxStage, GameAsset.skin);
		stageSlider.getStyle().background.a(4f);
		stageSlider.getStyle().knobBefore.a(4f);
		stageSlider.getStyle().knob.a(40f);
		stageSlider.getStyle().knob.f();
		stageSlider.setValue(stage);
		// Seeding lastStage with the start value keeps the first event at an unchanged value
		// silent.
		lastStage = stage;
		stageSlider.addListener(new c() {
			@Override
			public final void a() {
				if (lastStage != getSliderValue()) {
					Sound sound = GameAsset.clickSoundCopy;
					// Sound plays only with SOUND set to 1 and at least 0.12 s since timer 3 was
					// last marked; changes 0.05 s apart give one click, then silence.
					if (OptionManager.getInt("SOUND") == 1 && !(FrameTimer.elapsedSeconds(3) < 0.12f)) {
						sound.play(0.9f);
						FrameTimer.mark(3);
					}
				}
				setStageLabel(getSliderValue());
				lastStage = getSliderValue();
			}
		});
		// table is the same object as stageTable.
		table.setActor(1, stageSlider);
	}
}
