/*
 * libGDX game entry point that installs the platform services in GameAsset and, on a(), creates a
 * Stage and shows a SplashScreen on it; a NoOpScreen takes the platform's place when null is
 * passed.
 */
package com.evralio.game.maj;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.evralio.game.asset.platform.NoOpScreen;
import com.evralio.game.asset.platform.Placeholder;
import com.evralio.game.asset.platform.Screen;
import com.evralio.game.asset.util.Log;
import com.evralio.game.maj.data.GameAsset;
import com.evralio.game.maj.screens.SplashScreen;
import com.evralio.game.maj.screens.state.GameState;

/** Game entry point: creates the stage and shows the first screen
 *
 */
public final class MahjongGame extends Game {

    private Stage stage;

    public MahjongGame(Screen platform) {
        GameAsset.settings = new Placeholder();
        GameAsset.platform = (platform==null) ? new NoOpScreen() : platform;
    }

    @Override
    public final void a() {
        // Calling e() first releases any earlier stage and clears shared assets and state, so a
        // repeated a() starts fresh.
        e();
        Log.write("majtricks", "create", "", "===== Stage Creating =====");
        stage = new Stage();
        Log.write("majtricks", "create", "", "===== Stage Created =====");
        setScreen(new SplashScreen(this, stage));
    }

    @Override
    public final void c() {
        super.c();
        Log.write("majtricks", "pause", "", "");
    }

    @Override
    public final void d() {
        super.d();
        Log.write("majtricks", "resume", "", "");
    }

    @Override
    public final void e() {
        super.e();
        // stage is nulled after disposal so a second e() skips it, while the asset and state
        // clearing runs every time.
        if (stage != null) {
            Log.write("majtricks", "dispose", "", "===== Stage Disposing =====");
            stage.d();
            stage = null;
            Log.write("majtricks", "dispose", "", "===== Stage Disposed =====");
        }
        GameAsset.dispose();
        GameState.clear();
    }
}
