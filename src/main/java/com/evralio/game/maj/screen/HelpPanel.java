/*
 * Builds a message label and four pointer tips, each a CellTable of one image or drawable plus a
 * localized label, and makes all five ignore touch. The gameplay screen places the tips next to
 * its own actors with layoutTips, adds one tip at a time with showTip and takes them all off with
 * clearTips. showStage separately puts up a timed message for a win-stage code.
 */
package com.evralio.game.maj.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.evralio.game.core.ui.screen.BaseScreen;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.ScaledLabel;
import com.evralio.game.maj.data.GameAsset;

/** Panel containing help and tip labels in gameplay */

public final class HelpPanel extends BaseScreen {

	public ScaledLabel message;
	
	private CellTable helpTip, discardTip, drawTip, formTip;
	
	public HelpPanel(Game g, Stage s) {
		super(g, s);

		// Starts with a single space as its text; showStage replaces it before the label goes on
		// the stage.
		message = new ScaledLabel("black", 1, 1.2f, " ");

		helpTip = new CellTable();
		helpTip.addDrawables(new Drawable[] {GameAsset.skin.d("pointer-help-flip")});
		helpTip.addLabel("black", 10, new String[] {GameAsset.bundle.a("Help")});
		helpTip.layoutCells(12, 1, 50, 70);
		
		discardTip = new CellTable();
		discardTip.addImages(new l[]{GameAsset.imageAtlas.a("pointer-discard")});
		discardTip.addLabel("black", 12, new String[] {GameAsset.bundle.a("DiscardNote")});
		discardTip.layoutCells(12, 0, 100, 120);
		
		formTip = new CellTable();
		formTip.addImages(new l[]{GameAsset.imageAtlas.a("pointer-hand")});
		formTip.addLabel("black", 10, new String[] {GameAsset.bundle.a("Form")});
		formTip.layoutCells(12, 1, 62, 70);
		
		drawTip = new CellTable();
		drawTip.addImages(new l[]{GameAsset.imageAtlas.a("pointer-draw")});
		drawTip.addLabel("black", 12, new String[] {GameAsset.bundle.a("DrawNote")});
		drawTip.layoutCells(12, 0, 70, 50);
		
		Layout.disableTouchAll(message, helpTip, discardTip, formTip, drawTip);
	}

	public void clearTips() {

		helpTip.remove();
		discardTip.remove();
		formTip.remove();
		drawTip.remove();
	}
	
	/**
	 * Codes -1, 0 and 2 pick the StageBad, StageAlmost and StageGood texts; 1 and any other value
	 * leave the message off the stage.
	 */
	public void showStage(int winStage) {

		boolean showMsg = true;
		
		switch(winStage) {
		  case -1:
			  message.a(GameAsset.bundle.a("StageBad"));
			  break;
		  case 1:
			  showMsg = false;
			  break;
		  case 0:
			  message.a(GameAsset.bundle.a("StageAlmost"));
			  break;
		  case 2:
			  message.a(GameAsset.bundle.a("StageGood"));
			  break;
		  default:
			  showMsg = false;
			  break;
		}
	
		if(showMsg) {
			stage.a(message);
			// Each time a message is shown, the label is reset and gets a new action built from
			// the 2.0f value.
			Layout.resetActor(message);
			message.addAction(a.a(a.a(2.0f), a.a()));
		}
	}
	
	/**
	 * Group 0 is the help tip and group 3 the draw tip; group 1 picks the discard tip for number 1
	 * and the form tip for number 2. tipNumber is read only in group 1, and any other combination
	 * adds nothing.
	 */
	public void showTip(int tipGroup, int tipNumber) {

		switch(tipGroup) {
		  case 0:
			  stage.a(helpTip);
			  break;
		  case 1:
			  switch(tipNumber) {
				case 1:
					stage.a(discardTip);
					break;
				case 2:
					stage.a(formTip);
					break;
			  }
			  break;
		  case 3:
			  stage.a(drawTip);
			  break;
		}
	}
	
	public void layoutTips(b help, b discard, b draw) {
		
		stage.a();
		
		Layout.alignToActor(helpTip, help, 16, 1, 4, 0, 0);
		Layout.alignToActor(discardTip, discard, 16, 1, 4, -60, 20);
		
		// discard must be a CellTable, or this cast throws ClassCastException.
		CellTable cellTip = (CellTable)discard;
		
		// The form tip aligns to the last actor inside the discard table, and to the table itself
		// when it holds no actors.
		Layout.alignToActor(formTip, cellTip.getActorCount() > 0 ? cellTip.getActor(cellTip.getActorCount() - 1) : discard, 16, 2, 16, 0, 0);
		Layout.alignToActor(drawTip, draw, 4, 1, 16, 0, 0);
	}
}
