package com.evralio.game.maj.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.utils.d;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.util.LineReader;
import com.evralio.game.asset.util.Log;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.CellTable;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TouchLock;
import com.evralio.game.maj.data.Bookmarks;
import com.evralio.game.maj.data.ChecksumFileReader;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.data.GameConfig;
import com.evralio.game.maj.data.GameOption;
import com.evralio.game.maj.screens.state.GameState;
import com.evralio.game.maj.screen.BoardScreen;
import com.evralio.game.maj.screen.HelpPanel;
import com.evralio.game.maj.screen.HintOverlay;
import com.evralio.game.maj.screen.NumberPad;
import com.evralio.game.maj.screen.NumberStrip;
import com.evralio.game.maj.screen.TableScreen;

/** The play screen: the hand of the current stage in two racks, the number pad to answer, and the strip's
 *  bookmark and reset buttons. Tiles are 1 to 9 of one suit; a complete hand is sets (three alike or three in
 *  a row) and one pair.
 */
public final class GameScreen extends BaseScreen {
    
    /**
     * mode picks the puzzle kind: 0 draw, 1 discard, anything else efficiency (see answer). mode
     * and level also index GameConfig's per-level tables.
     */
    private final int mode, level;
    private BoardScreen board;
    private NumberPad pad;
    private NumberStrip strip;
    private HelpPanel help;
    private HintOverlay hints;
    private ChecksumFileReader file;
    private CellTable table;
    private int stageNumber, type;
    private String hand, answer;
    // the tile being dragged: its rack and place, and the last touch point
    private int dragRack, dragIndex;
    private float lastX, lastY;
    
    public GameScreen(Game game, Stage stage, int mode, int level) {
        super(game, stage);
        this.mode = mode;
        this.level = level;
        Gdx.input.a(false);
        Log.log("GameScreen", "GameScreen", "", "===== " + "GameScreen Creating" + " =====");
        // The play screen registers itself as screen id 3.
        GameSettings.screenId = 3;
        GameState.scoreHud.setScore(OptionManager.getInt("SCORE"));
        GameState.scoreHud.updateHelpButton();
        GameState.scoreHud.updateQuitButton();
    }
    
    @Override
    public void a() {
        super.a();
        board = new BoardScreen(game, stage);
        board.mode = mode;
        pad = new NumberPad(game, stage);
        strip = new NumberStrip(game, stage, mode);
        strip.setCellSize(100, 100);
        help = new HelpPanel(game, stage);
        hints = new HintOverlay(game, stage);
        // The reader must exist before loadPuzzle reads the stage line from it.
        file = new ChecksumFileReader(GameConfig.tempPaths[mode][level], mode, level);
        // One column: the two racks on their backgrounds, the strip, then the pad.
        for(int i = 0; i < 2; i++) {
            board.backgrounds[i].addActor(board.racks[i]);
            board.board.addActor(board.backgrounds[i]);
        }
        table = new CellTable();
        table.addActor(board.board);
        table.addActor(strip.table);
        table.addActor(pad.buttons);
        GameState.rootGroup.a(table);
        // Popups turn touch off on the registered actors while they are open.
        GameState.scrollables.register(table);
        addListeners();
        // type is picked before loadPuzzle, because fillRacks needs it to draw the tiles.
        type = GameOption.pickType();
        loadPuzzle();
        Log.log("GameScreen", "GameScreen", "", "===== " + "GameScreen Created" + " =====");
    }
    
    /**
     * Each pending flag waits while any touch lock is held and is cleared only when it is handled.
     * The puzzle is reloaded before the racks are refilled, and layout runs last, so one frame can
     * apply all of them.
     */
    @Override
    public void a(float delta) {
        super.a(delta);
        if(GameAsset.isBusy()) return;
        // A new stage from the return window's slider, or shuffle switched: the puzzle is read again.
        if(!TouchLock.isAnyLocked() && (GameState.stageChanged || GameState.shuffleChanged)) {
            GameState.stageChanged = GameState.shuffleChanged = false;
            loadPuzzle();
        }
        if(!TouchLock.isAnyLocked() && GameState.typeChanged) {
            type = GameOption.pickType();
            GameState.typeChanged = false;
        }
        // Slot, type and numbers all raise optionsChanged: the racks are filled again.
        if(!TouchLock.isAnyLocked() && (GameState.optionsChanged || GameState.slotChanged)) {
            board.fillRacks(hand, type);
            GameState.optionsChanged = GameState.slotChanged = false;
            GameState.layoutPending = true;
        }
        // The video was watched: the hint window opens again with the answer.
        if(!TouchLock.isAnyLocked() && GameState.videoRequested) {
            GameState.videoRequested = false;
            GameState.gameScreen.showAnswer = true;
            showHint();
        }
        // A held step button of the return window keeps stepping the slider.
        if(GameState.leftHeld || GameState.rightHeld) {
            // A held step runs once per frame, even while a touch lock is held.
            GameState.gameScreen.setSliderValue(GameState.gameScreen.getSliderValue() + (GameState.rightHeld ? 1 : -1));
            GameState.gameScreen.setStageLabel(GameState.gameScreen.getSliderValue());
        }
        if(!TouchLock.isAnyLocked() && GameState.layoutPending) {
            layout();
            GameState.layoutPending = false;
        }
        Gdx.gl.glClearColor(0.99f, 0.99f, 0.9f, 1.f);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        // The step is capped at 0.02 s, so a long gap between frames cannot make actions jump
        // ahead.
        stage.act((delta > 0.02f) ? 0.02f : delta);
        stage.a();
    }
    
    @Override
    public void a(int width, int height) {
        super.a(width, height);
        if(GameAsset.isBusy()) return;
        Log.log("GameScreen", "resize", "", "");
        // Layout waits for the next frame through layoutPending, and so also waits for any touch
        // lock to clear.
        GameState.layoutPending = true;
    }
    
    @Override
    public void b() {
        super.b();
        Log.log("GameScreen", "pause", "", "");
    }
    
    @Override
    public void c() {
        super.c();
        if(GameAsset.isBusy()) {
            return;
        }
        Log.log("GameScreen", "resume", "", "");
    }
    
    @Override
    public void d() {
        Log.log("GameScreen", "hide", "", "");
        e();
    }
    
    @Override
    public void e() {
        super.e();
        Log.log("GameScreen", "dispose", "", "");
    }
    
    /**
     * Example: a content width of 704 with a slot index of 14 gives a spacing of 50 and a tile
     * height of 75. The spacing never exceeds 100.
     */
    private void layout() {
        board.spacing = Math.min(Layout.contentWidth / GameOption.getSlotIndex(mode), 100);
        board.tileHeight = board.spacing * 3 / 2;
        board.layout();
        strip.layout();
        pad.buttons.layoutCells(1, 5, Layout.contentWidth / 5, 100);
        table.layoutCells(1, 1, 0, 0);
        table.x();
        Layout.alignActor(table, 1);
        help.layoutTips(GameState.scoreHud.layout.rightTable.getSlot(0), board.racks[1], pad.buttons);
    }
    
    // Reads the line of the current stage (stages count from 1), varies it when SHUFFLE is on and deals it.
    private void loadPuzzle() {
        stageNumber = GameConfig.getPrimaryValue(mode, level);
        String line = LineReader.readLine(file.reader, stageNumber - 1, file.maxLength);
        // A negative offset mirrors the tiles against the highest one, so the hand keeps its shape within 1-9.
        hand = GameOption.shuffleIfEnabled(GameOption.rotateChars(line, GameOption.getOffset(line), line.charAt(line.length() - 1) + '1'));
        // The answer is worked out from the hand as dealt, after rotating and shuffling, so it
        // matches the tiles on screen.
        answer = answer(mode, hand);
        board.fillRacks(hand, type);
        pad.resetButtons();
        // The counter starts at 0, so the first check raises it to 1, which is the first-try case
        // in check().
        pad.counter.value = 0;
        GameState.gameScreen.showAnswer = false;
        help.clearTips();
        if(stageNumber == 1) {
            help.showTip(0, 0);
            help.showTip(1, 2);
            help.showTip(mode == 0 ? 3 : 1, 1);
        }
        markBookmark();
        GameState.layoutPending = true;
    }
    
    private void addListeners() {
        // digits toggle
        for(int i = 0; i < 9; i++) {
            // Button i holds digit i+1, so buttons 0 to 8 are the digits 1 to 9 and button 9 is
            // Enter.
            final String digit = "" + (i + 1);
            pad.buttons.getActor(i).a(new d() {
                @Override
                public void d() {
                    // The selection holds each digit at most once, in the order tapped. judge
                    // relies on this, since it compares lengths.
                    boolean on = !pad.selected.contains(digit);
                    pad.selected = on ? pad.selected + digit : pad.selected.replace(digit, "");
                    ((TextButton) pad.buttons.getActor(digit.charAt(0) - '1')).b(on);
                    GameOption.playSound(GameAsset.clickSound, 1.0f);
                }
            });
        }
        // Enter checks
        pad.buttons.getActor(9).a(new d() {
            @Override
            public void d() {
                check();
                GameOption.playSound(GameAsset.clickSound, 1.0f);
            }
        });
        // bookmark: saves this stage, or removes it when it is saved
        strip.table.rightTable.getSlot(0).a(new d() {
            @Override
            public void d() {
                // Entries are joined with ';' and are formatKey(level, stage) followed by the
                // dealt hand. An empty list gets no leading ';'.
                int found = Bookmarks.findBookmark(mode, level, stageNumber);
                String data = Bookmarks.getBookmarkData(mode);
                if(found >= 0) {
                    Bookmarks.removeBookmark(mode, found);
                } else {
                    Bookmarks.saveBookmarkData(mode, (data.isEmpty() ? "" : data + ";") + Bookmarks.formatKey(level, stageNumber) + hand);
                }
                markBookmark();
                GameOption.playSound(GameAsset.clickSound, 1.0f);
            }
        });
        // reset clears the answer
        strip.table.rightTable.getSlot(1).a(new d() {
            @Override
            public void d() {
                pad.resetButtons();
                GameOption.playSound(GameAsset.clickSound, 1.0f);
            }
        });
        // A tile is dragged from a rack and dropped into the nearest place of the rack under the touch.
        stage.a(new d() {
            @Override
            public boolean a(f event, float x, float y, int pointer, int button) {
                if(GameSettings.windowId != 0 || TouchLock.isAnyLocked()) return false;
                for(int i = 0; i < 2; i++) {
                    int index = board.indexAt(i, x - board.spacing / 2f);
                    // The index check ignores a touch past the last tile of a rack.
                    if(board.isRackHit(i, x, y) && index < board.racks[i].cellCount()) {
                        dragRack = i;
                        dragIndex = index;
                        hints.show((c) board.racks[i].actorAt(index));
                        hints.positionAt(x, y);
                        board.racks[i].actorAt(index).f_3 = false;
                        lastX = x;
                        lastY = y;
                        return true;
                    }
                }
                return false;
            }
            
            @Override
            public void touchDragged(f event, float x, float y, int pointer) {
                // The overlay moves by the change since the last point, not to the absolute point.
                hints.translate(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
            }
            
            @Override
            public void b(f event, float x, float y, int pointer, int button) {
                hints.hide();
                dropTile(x, y);
            }
        });
    }
    
    private void dropTile(float x, float y) {
        // f_3 is set back first, so a tile dropped outside both racks keeps its place and state.
        b tile = board.racks[dragRack].actorAt(dragIndex);
        tile.f_3 = true;
        for(int i = 0; i < 2; i++) {
            if(board.isRackHit(i, x, y)) {
                int index = board.indexAt(i, x);
                // Within the same rack, removing the tile shifts later places left by one.
                // Example: moving place 2 to place 5 inserts at 4.
                if(i == dragRack && index > dragIndex) index--;
                // The value moves with its actor, so rackValues keeps the same order as the rack's
                // actors.
                Integer value = board.rackValues[dragRack].b(dragIndex);
                board.racks[dragRack].removeActorAt(dragIndex);
                board.racks[i].insertActor(index, tile);
                board.rackValues[i].b(index, value);
                board.balanceRacks();
                board.layout();
                return;
            }
        }
    }
    
    private void markBookmark() {
        ((ImageButton) strip.table.rightTable.getSlot(0)).b(Bookmarks.findBookmark(mode, level, stageNumber) >= 0);
    }
    
    private b tile(int value, boolean marked) {
        // The NUM option set to 1 passes true for the tile's number display.
        return GameAsset.tileWithHighlight(marked, OptionManager.getInt("NUM") == 1, type, value);
    }
    
    private void check() {
        // The count is raised before judging, so pad.counter.value == 1 means this is the first
        // check.
        pad.counter.increment();
        pad.disableEnter();
        int result = judge(answer, pad.selected);
        help.showStage(result);
        Layout.alignActor(help.message, 1);
        // A partial answer (0) only shows the message. A wrong one (-1) opens the hint window
        // without the answer.
        if(result == 2) {
            boolean kang = false;
            // kang is true when any tile is held four times.
            for(int n : count(hand)) kang |= n == 4;
            // x1.5 when solved at the first try, before any hint
            GameState.scoreHud.showScoreGain(GameConfig.levelCosts[mode][level], pad.counter.value == 1, kang);
            // Past the last stage the primary value stays, and the last puzzle is dealt again.
            GameConfig.advancePrimary(mode, level);
            loadPuzzle();
        } else if(result < 0) {
            GameState.gameScreen.showAnswer = false;
            showHint();
        }
    }
    
    // Fills the hint window: a row for each tile chosen (or, with the answer, each tile of the answer), with the
    // draws that help after it and how many of them are left. The right rows come first and are framed; the
    // first wrong one is marked.
    private void showHint() {
        TableScreen popup = GameState.gameScreen;
        int[] counts = count(hand);
        // right and wrong are built by scanning 1 to 9, so each holds ascending digits with no
        // repeats.
        String shown = popup.showAnswer ? answer : pad.selected, right = "", wrong = "";
        for(char t = '1'; t <= '9'; t++) {
            if(shown.indexOf(t) < 0) continue;
            if(answer.indexOf(t) >= 0) right += t; else wrong += t;
        }
        String rows = right + wrong;
        popup.clearAll();
        popup.setLabels();
        // Example: a content width of 704 gives tiles 44 wide and rows 66 high.
        popup.tileSize = Layout.contentWidth / 16;
        popup.rowHeight = popup.tileSize * 3 / 2;
        popup.maxColumns = 1;
        popup.handSize = rows.length();
        popup.offset = right.length();
        for(int i = 0; i < rows.length(); i++) {
            int t = rows.charAt(i) - '0';
            // DrawMode shows the drawn tile; the discard modes show the discard and the draws after it.
            String tiles = mode == 0 ? "" + t : counts[t] == 0 ? "" : draws(counts, t, mode == 2);
            popup.addToHand(mode == 0 ? new b() : tile(t, false));
            popup.clearDraw();
            for(char draw : tiles.toCharArray()) popup.addToDraw(tile(draw - '0', false));
            // For a DrawMode row, left is 4 less the copies held; a wrong drawn tile shows 0
            // instead.
            popup.setOccurText("" + (mode == 0 && i >= right.length() ? 0 : left(counts, tiles)));
            popup.maxColumns = Math.max(popup.maxColumns, tiles.length());
        }
        if(wrong.length() > 0) {
            // row 0 holds the labels
            popup.index = right.length() + 1;
            if(mode == 0) popup.addToSlot(0, tile(wrong.charAt(0) - '0', true));
            else popup.setHandActor(tile(wrong.charAt(0) - '0', true));
            (mode == 0 ? popup.getSlotActor(0) : popup.getCurrentSlot()).a(Effects.pulseRepeatedly(0.5f, 1.0f));
        }
        popup.open(4);
    }
    
    /** 2 when the selection is the whole answer, 0 when it is a part of it, -1 otherwise
     *  (HelpPanel.showStage's good, almost and bad) */
    public static int judge(String answer, String selected) {
        for(char t : selected.toCharArray()) {
            if(answer.indexOf(t) < 0) return -1;
        }
        if(selected.length() == answer.length()) return 2;
        return selected.isEmpty() ? -1 : 0;
    }
    
    /** The answer of a hand in the given mode, as ascending digits */
    public static String answer(int mode, String hand) {
        // Every mode other than 0 and 1 is treated as EfficiencyMode.
        return mode == 0 ? drawAnswer(hand) : mode == 1 ? discardAnswer(hand) : efficiencyAnswer(hand);
    }
    
    /** DrawMode: every tile that completes the hand (3n+1 tiles) */
    public static String drawAnswer(String hand) {
        return draws(count(hand), 0, false);
    }
    
    /** DiscardMode: every tile whose discard leaves the hand (3n+2 tiles) waiting on a tile */
    public static String discardAnswer(String hand) {
        int[] counts = count(hand);
        String answer = "";
        for(int t = 1; t <= 9; t++) {
            if(counts[t] > 0 && draws(counts, t, false).length() > 0) answer += t;
        }
        return answer;
    }
    
    /** EfficiencyMode: every tile whose discard leaves the most useful draws (3n+2 tiles) */
    public static String efficiencyAnswer(String hand) {
        int[] counts = count(hand);
        String answer = "";
        int most = -1;
        for(int t = 1; t <= 9; t++) {
            if(counts[t] == 0) continue;
            int useful = left(counts, draws(counts, t, true));
            if(useful > most) {
                most = useful;
                answer = "";
            }
            if(useful == most) answer += t;
        }
        return answer;
    }
    
    /** The tiles, held fewer than four times, that once the discard (0 for none) is made complete the hand,
     *  or with efficiency bring it nearer completion than it is now */
    public static String draws(int[] counts, int discard, boolean efficiency) {
        // The work is done on a copy, so counts is left as given. With discard 0, slot 0 goes to
        // -1, which shanten and blocks never read.
        int[] tiles = counts.clone();
        int distance = efficiency ? shanten(counts) : 0;
        tiles[discard]--;
        String draws = "";
        for(int t = 1; t <= 9; t++) {
            tiles[t]++;
            // The four-copy limit is checked against the hand before the discard. Without
            // efficiency, the draw must reach -1, a complete hand.
            if(counts[t] < 4 && shanten(tiles) < distance) draws += t;
            tiles[t]--;
        }
        return draws;
    }
    
    /** How many of the given tiles are left: four less the copies held, for each */
    public static int left(int[] counts, String tiles) {
        int left = 0;
        // Example: with two 3s held, left(counts, "36") adds 2 for the 3 and 4 less the 6s held.
        for(char t : tiles.toCharArray()) left += 4 - counts[t - '0'];
        return left;
    }
    
    /** The copies of each tile 1 to 9 (two spare places past 9 let a run be tried at 8 and 9) */
    public static int[] count(String hand) {
        int[] counts = new int[12];
        // Digits '1' to '9' go to slots 1 to 9.
        for(char t : hand.toCharArray()) counts[t - '0']++;
        return counts;
    }
    
    /** Distance to completion (shanten): -1 for a complete hand, 0 for one waiting on a tile, and so on.
     *  With n sets to make it is 2n less the most of 2 for each set, 1 for each partial set (at most n of both)
     *  and 1 for a pair. */
    public static int shanten(int[] counts) {
        int sets = 0;
        for(int t = 1; t <= 9; t++) sets += counts[t];
        sets /= 3;
        int best = blocks(counts, 1, sets);
        for(int t = 1; t <= 9; t++) {
            if(counts[t] < 2) continue;
            // The pair is taken out and then put back, so counts is unchanged on return.
            counts[t] -= 2;
            best = Math.max(best, 1 + blocks(counts, 1, sets));
            counts[t] += 2;
        }
        return 2 * sets - best;
    }
    
    // triplet, run, then the partial sets: pair, two in a row, two with a gap
    private static final int[][] SHAPES = {{0, 0, 0}, {0, 1, 2}, {0, 0}, {0, 1}, {0, 2}};
    
    /**
     * left is the number of sets and partial sets still allowed. Each try takes tiles out and puts
     * them back before returning, so counts ends as it began.
     */
    private static int blocks(int[] counts, int t, int left) {
        while(t <= 9 && counts[t] <= 0) t++;
        if(t > 9 || left == 0) return 0;
        // The first branch leaves one copy of t unused.
        counts[t]--;
        int best = blocks(counts, t, left);
        counts[t]++;
        for(int[] shape : SHAPES) {
            for(int k : shape) counts[t + k]--;
            // Only t, t+1 and t+2 can go negative, since the shapes reach at most two places
            // ahead.
            if(counts[t] >= 0 && counts[t + 1] >= 0 && counts[t + 2] >= 0) {
                // A full set scores 2 and a partial set scores 1.
                best = Math.max(best, shape.length - 1 + blocks(counts, t, left - 1));
            }
            for(int k : shape) counts[t + k]++;
        }
        return best;
    }
}
