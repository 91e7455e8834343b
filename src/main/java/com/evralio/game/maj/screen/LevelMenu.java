/*
 * Builds the bookmark screen: a header row with left and right buttons around the current mode
 * name, and below it the saved bookmarks for that mode. refresh rebuilds the list from the
 * Bookmarks data, adding for each entry a row of up, down and go buttons plus two rows of digit
 * tiles from fillDigits. layoutAll then sizes everything and reads entryCount, so refresh has to
 * run first. The mode and reorder handlers only set GameState flags and do not rebuild the list
 * themselves.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;
import com.evralio.game.core.ui.screen.BaseScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.maj.data.Bookmarks;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.GameScreen;
import com.evralio.game.maj.screens.state.GameState;

import java.util.ArrayList;

/** Puzzle group selection screen */

public final class LevelMenu extends BaseScreen {

	/**
	 * Cell width and height that layoutAll gives each digit row that holds tiles.
	 */
	public int bookmarkX, bookmarkY;
	
	/**
	 * Passed to GameOption.getSlotIndex to get how many digits go in the second digit row.
	 */
	public int digitStep;
	public CellTable layout;
	
	// root element: saved bookmarks
	private d bookmarkScroll;
	private CellTable[] digitRows;
	private CellTable bookmarkFrame, emptyNote;
	private CellTable entryTable;
	/**
	 * Number of bookmarks read by the last refresh; layoutAll and the choice of trailing actor
	 * depend on it.
	 */
	private int entryCount;

	public LevelMenu(Game g, Stage s) {
		super(g, s);
		
		layout = new CellTable();
		digitRows = new CellTable[2];

		// header row: mode label between left and right buttons
		layout.addActor(new b());
		// updateLabels and the listeners below find the left button, mode label and right button
		// at positions 1, 2 and 3, so this order must be kept.
		layout.addImageButtons(new String[] {"left"});
		layout.addLabels(1, 1.0f, new String[] {""});
		layout.addImageButtons(new String[] {"right"});
		layout.addActor(new b());
		layout.addActor(null);

		entryTable = new CellTable();
		entryTable.setSpacing(2, 10);
		
		// Placeholder below the header; refresh(true) replaces slot 6 of layout with a new wrapper
		// around entryTable.
		layout.addActor(new b());
		
		bookmarkFrame = new CellTable();
		bookmarkFrame.addDrawables(new Drawable[] {GameAsset.skin.d("square-maroon")});
		
		emptyNote = new CellTable();
		emptyNote.addLabel("dim", 1, new String[] {GameAsset.bundle.a("NoBookmark")});
		emptyNote.layoutCells(1, 0, 0, 600);
		
		updateLabels();
		
		// left button: switch mode
		layout.getActor(1).a(new com.badlogic.gdx.scenes.scene2d.utils.d() {
			@Override
			public void d() {

				GameConfig.cycleMode();
				updateLabels();

				// The list is not rebuilt here; setting these flags is all the handler does toward
				// that.
				GameState.refreshAllPending = true;
				GameState.pickPending = true;
				
				GameOption.playSound(GameAsset.clickSound, 1);
			}
		});
		
		// right button: switch mode
		layout.getActor(3).a(new com.badlogic.gdx.scenes.scene2d.utils.d() {
			@Override
			public void d() {
				
				GameConfig.nextMode();
				updateLabels();
				
				GameState.refreshAllPending = true;
				GameState.pickPending = true;

				GameOption.playSound(GameAsset.clickSound, 1);
			}
		});
		
		layout.addAction(Effects.fadeAndScaleIn(0, 0, 0.5f));				
	}
	
	// display or highlight the current sequence of tiles
	private void fillDigits(String slotSequence, int colorStyle) {

		// show in alternate rows if necessary
		int shownDigitCount = GameOption.getSlotIndex(digitStep);
		// When getSlotIndex returns exactly digitStep + 8, the second row is widened to digitStep
		// + 11; for example, digitStep 1 with index 9 gives 12.
		if(shownDigitCount == digitStep + 8) {
			shownDigitCount = digitStep + 11;
		}

		String slot = slotSequence;
		
		int row = 0;
		while(row < 2) {
			
			// digitRows is overwritten on each call, so only the last bookmark's rows stay
			// referenced. Each row is also added to entryTable right after its entry.
			digitRows[row] = new CellTable();
			
			entryTable.addActor(digitRows[row]);
			
			// Row 0 takes the length minus shownDigitCount digits and row 1 takes the rest. For
			// example, 10 digits with shownDigitCount 6 give 4 and then 6, and a sequence shorter
			// than shownDigitCount leaves row 0 empty.
			int pos = slot.length() - (2 - (row + 1)) * shownDigitCount;
			
			for(int i = 0; i < pos; i++) {
				// Subtracting 48, the code of '0', turns each character into its digit value; the
				// tile style depends on whether the NUM option is 1.
				digitRows[row].addActor(GameAsset.tileWithHighlight(false, (OptionManager.getInt("NUM") == 1),
					colorStyle, slot.charAt(0) - 48));
				
				slot = slot.substring(1);
			}
			row++;
		}
	}
	
	public void show() {

		stage.a(layout);
	}
	
	// display bookmarks with info of each saved puzzle
	public void refresh(boolean reloadTable, int colorStyle) {

		// Read once and captured by every handler, so the handlers act on the mode the list was
		// built for.
		final int mode = OptionManager.getInt("MODE");
		
		if(reloadTable) {
			// reload bookmark list
			bookmarkScroll = new d(entryTable);
			layout.removeSlot(6);
			layout.insertActor(6, bookmarkScroll);
		}
		
		// setup bookmark entry rows
		entryTable.clearAll();
		
		// Entries are separated by ';' and each holds level, slot count and digits separated by
		// '-'; for example, 2-5-12345 gives level 2, count 5 and digits 12345. A non-numeric level
		// or count throws NumberFormatException.
		final ArrayList<String> bookmarks = StringUtil.split(Bookmarks.getBookmarkData(mode), ";");
		final int stackSize = bookmarks.size();
		entryCount = stackSize;
		
		int bk = 0;
		while (bk < stackSize) {

			// expand the next table element with a bookmark entry row
			
			final ArrayList<String> data = StringUtil.split(bookmarks.get(bk), "-");
			final int level = Integer.parseInt(data.get(0));
			final int slotCount = Integer.parseInt(data.get(1));
			// The index is captured as it was at build time; the move handlers reread the saved
			// list, so they only stay right once the table is rebuilt after refreshPending.
			final int bookmarkIndex = bk;
			
			final String slots = data.get(2);
			
			CellTable bookmarkEntry = new CellTable();

			bookmarkEntry.setSpacing(4, 10);
			bookmarkEntry.addDrawables(new Drawable[] {GameAsset.skin.d("square-maroon")});
			
			bookmarkEntry.addActor(null);
			bookmarkEntry.addImageButtons(new String[] {"up"});
			bookmarkEntry.addImageButtons(new String[] {"down"});
			bookmarkEntry.addLabels(1, 1.0f, new String[] {GameAsset.bundle.a(GameConfig.levelNames[mode][level]) + "\n" + slotCount});
			bookmarkEntry.addActor(new b());
			bookmarkEntry.addImageButtons(new String[] {"go"});
			
			entryTable.addActor(bookmarkEntry);
			
			// move up by swapping with previous row
			bookmarkEntry.getActor(1).a(
				new com.badlogic.gdx.scenes.scene2d.utils.d() { @Override public void d() {
					
					final ArrayList<String> bookmarks = StringUtil.split(Bookmarks.getBookmarkData(mode), ";");
					// The first entry cannot move up, but refreshPending is set either way.
					if(bookmarkIndex != 0) {
						
						final String swap = bookmarks.get(bookmarkIndex);
						bookmarks.remove(bookmarkIndex);
						bookmarks.add(bookmarkIndex - 1, swap);

						Bookmarks.saveBookmarkList(mode, bookmarks);
						Log.write("GameBookmark", "upBookmarkData", "()", "++", Bookmarks.getBookmarkData(mode), "++");
					}
					
					GameState.refreshPending = true;
					
					GameOption.playSound(GameAsset.clickSoundOther, 1);
				}}
			);
			
			// move down by swapping with following row
			bookmarkEntry.getActor(2).a(
				new com.badlogic.gdx.scenes.scene2d.utils.d() { @Override public void d() {

					final ArrayList<String> bookmarks = StringUtil.split(Bookmarks.getBookmarkData(mode), ";");	
					// Checked against the freshly read list, so the last saved entry cannot move
					// down.
					if(bookmarkIndex != (bookmarks.size() - 1)) {
						
						final String swap = bookmarks.get(bookmarkIndex);
						bookmarks.remove(bookmarkIndex);
						bookmarks.add(bookmarkIndex + 1, swap);

						Bookmarks.saveBookmarkList(mode, bookmarks);
						Log.write("GameBookmark", "downBookmarkData", "()", "++", Bookmarks.getBookmarkData(mode), "++");
					}
					
					GameState.refreshPending = true;
					
					GameOption.playSound(GameAsset.clickSoundOther, 1);
				}}
			);
			
			// navigate to this bookmark
			bookmarkEntry.getActor(5).a(
				new com.badlogic.gdx.scenes.scene2d.utils.d() { @Override public void d() {
					
					// Only when setPrimaryIfInRange accepts the slot count, mode and level is the
					// pair stored as both current and last, and a new GameScreen opened on the
					// same stage. The click sound plays in either case.
					if(GameConfig.setPrimaryIfInRange(slotCount, mode, level)) {
						
						OptionManager.setInt("MODE", mode);
						OptionManager.setInt("LEVEL", level);
						OptionManager.setInt("LAST_MODE", mode);
						OptionManager.setInt("LAST_LEVEL", level);
						
						game.setScreen(new GameScreen(game, stage, mode, level));
					}
					
					GameOption.playSound(GameAsset.clickSoundOther, 1);
				}}
			);
			
			fillDigits(slots, colorStyle);
			
			bk++;
		}

		// One trailing actor follows all entries: the frame when there are bookmarks, otherwise
		// the NoBookmark note.
		entryTable.addActor((entryCount > 0 ? bookmarkFrame : emptyNote));
	}
	
	// modify layout to show menu with bookmark list
	public void layoutAll() {

		final int maxY = Layout.screenHeight - 360;
		// The five header columns add up to 640 and are centred by equal side margins; for
		// example, a 1280-wide screen gives margins of 320. The last row is the screen height
		// minus 360.
		layout.layoutWithSizesAndGaps(12, 0, new int[] {(Layout.screenWidth - 640) / 2,
			100, 440, 100, (Layout.screenWidth - 640) / 2, Layout.screenWidth},
			new int[] {100, 100, 100, 100, 100, maxY}, new int[] {1, 1, 1, 1, 1, 5});
		
		Layout.alignActor(layout, 1);
		
		if(entryCount > 0) {
			
			// every third row is a bookmark entry, followed by its two digit rows
			for(int i = 0; i < entryTable.getActorCount(); i++) {
				
				if(i % 3 == 0) {
					((CellTable)entryTable.getActor(i)).layoutWithSizesAndGaps(1, 0, 
						new int[] {Layout.screenWidth, 60,
						60, Layout.contentWidth - 320,
						40, 80}, new int[] {4, 60, 60, 80}, new int[] {5, 1});
				}
				else {
					// Digit row 0 can be empty, so only rows holding tiles get the bookmarkX by
					// bookmarkY cell layout.
					if(((CellTable)entryTable.getActor(i)).getActorCount() > 0) {
						((CellTable)entryTable.getActor(i)).layoutCells(1, 0, bookmarkX, bookmarkY);
					}
				}
			}
		}
		
		entryTable.layoutCells(2, 1, Layout.screenWidth, 0);
	}
	
	// show current mode name and update enabled buttons
	void updateLabels() {
	
		layout.getActor(1).f_3 = GameConfig.hasMode();
		layout.getActor(3).f_3 = GameConfig.isModeBelowMax();
		
		((Label)layout.getActor(2)).a(GameAsset.bundle.a(GameConfig.modeNames[OptionManager.getInt("MODE")]));
	}
}
