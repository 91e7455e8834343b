/*
 * Base for popups tracked through the shared GameSettings.windowId, so one popup id is recorded at
 * a time. openWindow dismisses any current popup, stores the new id, lays out and shows the
 * window, locks TouchLock slot 0, applies entry effects and adds the stage listener built by
 * initListeners; dismiss undoes these steps only while the id is non-zero. pendingHide makes the
 * next dismiss call openNextScreen once.
 */
package com.evralio.game.core.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.evralio.game.asset.Assets;
import com.evralio.game.asset.Options;
import com.evralio.game.core.settings.GameSettings;
import com.evralio.game.core.timer.Effects;
import com.evralio.game.core.timer.Layout;
import com.evralio.game.core.timer.TouchLock;

/**
 * Abstract base class for popup windows shown on the stage.
 */
public abstract class PopupScreen
{
    protected Game game;
    protected Stage stage;
    private com.badlogic.gdx.scenes.scene2d.d inputListener;
    protected Window window;
    /**
     * Checked at the end of every dismiss, even when no window was open, and cleared afterwards.
     */
    protected boolean pendingHide = false;

    protected PopupScreen(Game game, Stage stage) {
        this.game = game;
        this.stage = stage;
        window = new Window("", Assets.skin);
        window.S.f(GameSettings.fontScale);
    }

    public void layoutWidgets() {
        window.x();
        // The vertical offset grows with the margin: a margin of 7 gives -(14 + 100) = -114.
        Layout.alignActorWithOffset(window, 2, -(Layout.margin * 2 + 100));
    }

    protected final void setTitle(String title) {
        window.S.a(title);
    }
    protected abstract boolean hit(float x, float y);
    protected abstract void update();
    protected abstract void applyEffects();

    /**
     * Prepares the window, lays it out and adds it to the stage.
     */
    protected void showMenu(int id) {
        window.h();
        window.x = false;
        window.t = false;
        layoutWidgets();
        stage.a(window);
    }
    protected abstract void reset();
    protected abstract void onLanguageChanged();
    protected abstract void onOptionClicked();
    protected abstract void openNextScreen();

    protected void initListeners() {
        inputListener = new com.badlogic.gdx.scenes.scene2d.utils.d() {
            @Override public final boolean a(com.badlogic.gdx.scenes.scene2d.f event, float x, float y, int pointer, int button) {
                // Returns true only for points outside both the window and the subclass hit area;
                // inside points call update instead.
                boolean outsideArea = true;
                if (Layout.isPointInside2(window, x, y) || hit(x, y)) {
                    outsideArea = false;
                    update();
                }
                return outsideArea;
            }

            @Override public final void b(com.badlogic.gdx.scenes.scene2d.f event, float x, float y, int pointer, int button) {
                // Negative coordinates are ignored; a point outside both the window and the hit
                // area closes the popup.
                if (x >= 0 && y >= 0 &&
                    !Layout.isPointInside2(window, x, y) && !hit(x, y)) {
                    close();
                }
            }
        };
    }

    public final void open(int windowId)
    {
        openWindow(windowId);
        // The sound plays in both branches of openWindow, including when it only closes the open
        // popup.
        Options.playSound(Assets.windowSound, 0.6f);
    }

    public final void openWindow(int windowId) {
        // opening the window that is already shown only closes it
        if (GameSettings.windowId != 0 && (GameSettings.windowId == 0 || windowId == GameSettings.windowId)) {
            dismiss();
        } else {
            dismiss();

            // Stored before showMenu; an id of 0 would look like no window, and dismiss would then
            // skip its teardown.
            GameSettings.windowId = windowId;
            showMenu(windowId);

            // Slot 0 is the same slot that dismiss unlocks and createUnlockButton receives.
            TouchLock.lock(0);
            //这里调用Effects管理进入效果
            window.a(Effects.flutter(-200, 0.8f, 2));
            //这里调用TouchLock管理锁屏
            window.a(TouchLock.createUnlockButton(0));
            Effects.disableTouchFor(0.3f, window);

            applyEffects();
            // initListeners must have run before this, or a null listener is added and dismiss
            // later throws.
            stage.a(inputListener);
            // Paired with Layout.enableAllTouch in dismiss.
            Layout.disableAllTouch();
        }
    }

    public final void close() {
        dismiss();
        Options.playSound(Assets.windowSound, 0.6f);
    }

    public final void dismiss() {
        // Runs on every dismiss, whether or not a window is open.
        GameSettings.runStage(stage);
        if (GameSettings.windowId != 0) {
            TouchLock.unlock(0);
            GameSettings.windowId = 0;
            window.b();
            window.a();

            reset();
            // remove the input listener from the stage root
            if (inputListener == null) {
                throw new IllegalArgumentException("listener cannot be null.");
            }
            stage.d.c.b(inputListener, true);
            Layout.enableAllTouch();
            // Runs after the window is torn down and the listener removed.
            onLanguageChanged();
        }
        if (pendingHide) {
            openNextScreen();
            pendingHide = false;
        }
    }
}
