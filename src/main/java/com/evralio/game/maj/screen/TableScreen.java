/*
 * Adds the answer and hint view to a popup window: a hand row, a draw row of per-column
 * sub-tables, an occur row, a maroon border and a Watch button. Callers fill the rows through
 * setLabels, clearDraw, addToDraw, addToHand and setOccurText. The index field picks the hand slot
 * and draw sub-table that setHandActor, addToSlot, getSlotActor and getCurrentSlot act on.
 * layoutRows sizes the rows from tileSize, rowHeight and maxColumns, then layoutBorder spans the
 * border using handSize and offset. Both do nothing unless windowId is 4.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screens.state.GameState;

public class TableScreen extends LevelSelectWindow {

	// Whether showing the answer.
	public boolean showAnswer = false;
	/**
	 * Selects the hand slot and draw sub-table being edited; reset returns it to 0.
	 */
	public int index;
	public int tileSize;
	public int rowHeight;
	public int maxColumns;
	public int offset;
	public int handSize;

	protected CellTable hand;
	protected CellTable drawRow;
	protected CellTable occurRow;
	protected CellTable watchRow;
	protected boolean watchReady;

	/**
	 * The field is static, so each new TableScreen replaces the border for every instance.
	 */
	protected static c border;
	private int padding = 3;

	protected TableScreen(Game g, Stage s) {
		super(g, s);

		hand = new CellTable();
		drawRow = new CellTable();
		occurRow = new CellTable();

		border = new c(GameAsset.skin.d("border-maroon"));

		watchRow = new CellTable();
		watchRow.setSpacing(1, 20);
		watchRow.addTextButtons("button-large", GameAsset.bundle.a("Watch"));
		// The Watch row is laid out once here, not on each layout pass.
		watchRow.layoutCells(12, 1, 500, 100);
		watchRow.x();
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		watchRow.getSlot(0).a(new d() {
			@Override
			public void d() {
				// The network check is stored into GameSettings.active before the test. A failed
				// check therefore also switches off the active view in later hint menus.
				if ((GameSettings.active = GameAsset.platform.isNetworkAvailable())) {
					if (GameAsset.platform.isInterstitialReady()) {
						GameAsset.platform.showInterstitialAd();
						GameState.videoRequested = true;
						// videoRequested is set before the window closes.
						TableScreen.this.close();
					}
				}
			}
		});
	}

	/**
	 * Replaces the actor at the given slot of the draw sub-table at index.
	 */
	public final void addToSlot(int slot, b actor) {
		((CellTable) drawRow.getSlot(index)).removeActorAt(slot);
		((CellTable) drawRow.getSlot(index)).setActor(slot, actor);
	}

	public final void addToHand(b actor) {
		hand.addActor(actor);
	}

	@Override
	protected final boolean hit(float x, final float y) {
		// Touches on the Watch button count as hits only in window 4 while watchReady is set;
		// every other touch is left to the superclass.
		if (GameSettings.windowId == 4 && watchReady) {
			// Touches on the watch button are taken as hits.
			for (int i = 0; i < watchRow.getActorCount(); ++i) {
				if (Layout.isPointInside2(watchRow.getSlot(i), x, y)) {
					return true;
				}
			}
		}

		return super.hit(x, y);
	}

	/**
	 * Appends to the last draw sub-table, so clearDraw must have added a column first.
	 */
	public final void addToDraw(b actor) {
		((CellTable) drawRow.getSlot(drawRow.getActorCount() - 1)).addActor(actor);
	}

	public final void setOccurText(String occurText) {
		occurRow.addLabels(1, 1.0f, occurText);
	}

	public final void setHandActor(b actor) {
		hand.removeActorAt(index);
		hand.setActor(index, actor);
	}

	public final b getSlotActor(int slot) {
		return ((CellTable) drawRow.getSlot(index)).getSlot(slot);
	}

	@Override
	protected final void update() {
		super.update();
		if (watchRow.a_4 != null) {
			watchRow.e();
		}
		if (border.a_4 != null) {
			border.e();
		}
	}

	@Override
	protected final void reset() {
		super.reset();
		watchRow.b();
		watchRow.a();
		watchReady = false;

		border.b();
		border.a();
		// Actors at the current index are reset only when index is above 0; afterwards index goes
		// back to 0.
		if (index > 0) {
			Layout.resetActor(hand.getSlot(index));
			for (int i = 0; i < ((CellTable) drawRow.getSlot(index)).getActorCount(); ++i) {
				Layout.resetActor(((CellTable) drawRow.getSlot(index)).getSlot(i));
			}
			index = 0;
		}
	}

	@Override
	protected final void applyEffects() {
		super.applyEffects();
		if (GameSettings.windowId == 4) {
			// The flutter runs only when window 4 is open.
			watchRow.a(Effects.flutter(-200, 0.8f, 2));
			border.a(Effects.flutter(-200, 0.8f, 2));
		}
	}

	@Override
	protected final void onLanguageChanged() {
		super.onLanguageChanged();
	}

	@Override
	protected final void onOptionClicked() {
		super.onOptionClicked();
	}

	@Override
	protected final void openNextScreen() {
		super.openNextScreen();
	}

	protected final void layoutRows() {
		if (GameSettings.windowId != 4) return;

		int gameMode = OptionManager.getInt("MODE");

		hand.setSpacing(6, padding);
		drawRow.setSpacing(6, padding);
		occurRow.setSpacing(6, padding);

		// Mode 1 gives the "Discard" label a 150-wide first column; other modes give the empty
		// actor only the 3-pixel padding.
		if (gameMode == 1) {
			hand.layoutWithSizes(
					1, 1,
					new int[]{
							150,
							tileSize},
					new int[]{
							rowHeight});
		} else {
			hand.layoutWithSizes(
					1, 1,
					new int[]{
							padding,
							tileSize},
					new int[]{
							rowHeight});
		}

		// The loop starts at 1 to skip the "Draw" label that setLabels puts in slot 0.
		for (int i = 1; i < drawRow.getActorCount(); i++) {
			((CellTable) drawRow.getSlot(i)).layoutCells(1, 0, tileSize, rowHeight);
		}

		// The second column spans maxColumns tiles; for example, a tileSize of 60 with 5 columns
		// gives 300.
		drawRow.layoutWithSizes(
				1, 1,
				new int[]{
						tileSize * 7,
						tileSize * maxColumns},
				new int[]{
						rowHeight});

		occurRow.layoutCells(1, 1, 150, rowHeight);
	}

	// Stretches the border from the start row down to the occur row.
	protected final void layoutBorder() {
		if (GameSettings.windowId == 4) {
			k start;
			if (OptionManager.getInt("MODE") == 1) {
				start = hand.b(new k(0, 0));
			} else {
				start = drawRow.b(new k(0, 0));
				start.d -= 6;
			}
			start.e -= 2;
			// Each hidden hand row moves the start by rowHeight plus two paddings. With handSize
			// 5, offset 2 and rowHeight 80, that is 3 × 86 = 258.
			start.e += (handSize - offset) * (rowHeight + padding * 2);


			k end = occurRow.b(new k(0, 0));
			end.e += 2;
			end.d += occurRow.j_2;
			end.e += occurRow.k - (rowHeight + padding * 2);

			// The border is sized from the gap between the start and end points, then placed at
			// start.
			border.setSize(end.d - start.d, end.e - start.e);
			border.a(start.d, start.e);
		}
	}

	public final void clearAll() {
		hand.z();
		drawRow.z();
		occurRow.z();
	}

	/**
	 * Hand slot 0 holds either the "Discard" label or an empty actor, so the hand's slot numbering
	 * is the same in both modes.
	 */
	public final void setLabels() {
		if (OptionManager.getInt("MODE") == 1) {
			hand.addLabels(1, 1.0f, GameAsset.bundle.a("Discard"));
		} else {
			hand.addActor(new b());
		}
		drawRow.addLabels(1, 1.0f, GameAsset.bundle.a("Draw"));
		occurRow.addLabels(1, 1.0f, GameAsset.bundle.a("Occur"));
	}

	/**
	 * Starts a new draw column, which addToDraw then fills.
	 */
	public final void clearDraw() {
		drawRow.addActor(new CellTable());
	}

	public final b getCurrentSlot() {
		return hand.getSlot(index);
	}
}
