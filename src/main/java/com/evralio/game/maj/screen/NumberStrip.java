package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.core.ui.screen.BaseScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TripleTable;
import com.evralio.game.maj.data.GameAsset;

/** Indicator for the current digit area and number hints */

public final class NumberStrip extends BaseScreen {

	public Cell cell;
	public c hintLabel;
	public int hintIndex;

	public TripleTable table;
	
	private int cellWidth, cellHeight;
	
	public NumberStrip(Game g, Stage s, int type) {
		super(g, s);

		cell = new Cell();
		
		CellTable strip = new CellTable(GameAsset.skin);
		
		// Only type 1 gets the auxiliary backdrop.
		if(type == 1) {
			strip.setBackground("tile-bkgd-aux");
		}
		
		table = new TripleTable(strip);
		
		// bookmark and reset buttons
		table.rightTable.addImageButtons(new String[] {"bookmark", "reset"});
		// empty text button
		table.rightTable.addTextButtons("default", new String[] {""});
	}
	
	// char marker for a given value in hint display
	private static char markChar(final String candidates, final int val) {
		// Character 9679 is a filled circle shown when the value is among the candidates;
		// otherwise a space.
		return (candidates.indexOf(val) >= 0 ? (char)9679 : ' ');
	}
	

	public final class Cell {
	
		public String text;
	}
	
	public void layout() {

		final int mode = OptionManager.getInt("MODE");
		
		table.rightTable.setSpacing(8, 6);
		table.layoutSides(0, 0, 100, 100, 100, 100);
		
		if(mode == 1) {
			
			table.leftTable.layoutCells(1, 0, cellWidth, cellHeight);
			// The middle column takes what is left of Layout.contentWidth after two side columns of
			// three cells each.
			table.layoutWithSizes(12, 0, new int[] {cellWidth * 3, Layout.contentWidth - cellWidth * 6, cellWidth * 3}, new int[]{cellHeight, 100});
		  }
		else {
			if(mode == 2) {
				// Mode 2 shrinks the content cells to 20 by 40 and falls through to the fixed
				// 220-wide side columns.
				table.leftTable.layoutCells(1, 0, 20, 40);
			}
			table.layoutWithSizes(12, 0, new int[] {220, Layout.contentWidth - 440, 220}, new int[] {100});
		 }
	}
	
	public void setCellSize(int w, int h) {
		
		cellWidth = w;
		cellHeight = h;
	}
	
	// show hint for subset of allowed digits
	public void showClue(String hint, String value, String candidates) {

		// range of next allowed sequence
		char minHintVal = hint.charAt(0);
		// The hint is assumed non-empty and ordered, so its first and last characters bound the
		// range.
		char maxHintVal = hint.charAt(hint.length() - 1);
		// indicator of previous and next marker digits
		char before = (minHintVal > '1' ? markChar(candidates, (char)(minHintVal - 1)) : ' ');
		char after = (maxHintVal < '9' ? markChar(candidates, (char)(maxHintVal + 1)) : ' ');
		
		// markers for allowed digits in next sequence
		String mark = "";
		char val = minHintVal;
		for(int i = 0; i < value.length(); i++) {
			// Marks start at the lowest hint digit and count up once per value character, so value
			// length, not hint length, sets how many appear.
			mark += markChar(candidates, (char)(val++));
		}
		
		table.leftTable.addDefaultLabels(new String[] {""});
		for(int i = 0; i < mark.length(); i++) {
			table.leftTable.addLabels(4, 0.4f, new String[] {"" + mark.charAt(i)});
		}

		table.leftTable.addActor(null);
		table.leftTable.addLabels(1, 0.4f, new String[] {String.valueOf(before)});
		
		for(int i = 0; i < value.length(); i++) {
			table.leftTable.addLabels(1, 1.2f, new String[] {"" + value.charAt(i)});
		}

		table.leftTable.addLabels(1, 0.4f, new String[] {String.valueOf(after)});
	}
	
	// mouse or touch down check against game number strip
	public boolean hitTest(float x, float y, float radius) { 		

		return Layout.isPointInsideWithin(table.leftTable, x, y, radius);
	}
	
	// reset to clear view of game
	public void clear() {
		
		table.leftTable.clearAll();
		
		// Clearing the label also resets the index so the next hint starts from the first one.
		if(hintLabel != null) {
			hintLabel = null;
			hintIndex = 0;
		}
	}
}
