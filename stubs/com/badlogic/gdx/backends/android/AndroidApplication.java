// Stand-in for libGDX's Android backend: an Activity that fills the Gdx holders and runs the ApplicationListener on
// the main looper (create, resize, render frames, pause, resume, dispose), forwarding the view's touches to the input
// processor. No GL: nothing is drawn.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the listener's whole lifecycle on the main looper through a Handler, where libGDX runs it
 * on a separate GL render thread behind a GLSurfaceView; no GL context exists here, so nothing is
 * drawn, and frames are paced by a fixed delay instead of the display's vsync.
 */
public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Preferences> preferences = new HashMap<>();
    private ApplicationListener listener;
    private View view;
    private InputProcessor processor;
    private boolean catchBack, created, paused, disposed, continuous = true, framePosted;
    private long lastFrame, fpsStart;
    private float delta;
    private int frames, fps;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            framePosted = false;
            render();
        }
    };

    /** initializeForView: fills the holders, returns the game view and posts create, resize and the first frame. */
    public View a(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Backend backend = new Backend();
        Gdx.app = backend;
        Gdx.graphics = new GraphicsImpl();
        Gdx.files = new FilesImpl();
        Gdx.net = backend;
        Gdx.input = new InputImpl();
        Gdx.gl = new GL20();
        view = new GameView(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                created = true;
                lastFrame = fpsStart = SystemClock.uptimeMillis();
                AndroidApplication.this.listener.a();
                AndroidApplication.this.listener.a(width(), height());
                requestFrame();
            }
        });
        return view;
    }

    @Override
    protected void onPause() {
        if (created && !paused && !disposed) {
            paused = true;
            listener.c();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created && paused && !disposed) {
            paused = false;
            listener.d();
            requestFrame();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (created && !disposed) {
            disposed = true;
            listener.e();
        }
        super.onDestroy();
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Each frame is posted 16 ms after it is asked for, so with the listener's own time the rate
     * is at most about 62 per second (1000 / 16), not tied to the display.
     */
    private void requestFrame() {
        if (!framePosted && !disposed) {
            framePosted = true;
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    private void render() {
        if (!created || paused || disposed) return;
        long now = SystemClock.uptimeMillis();
        delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        frames++;
        if (now - fpsStart >= 1000) {
            fps = frames;
            frames = 0;
            fpsStart = now;
        }
        listener.b();
        if (continuous) requestFrame();
    }

    /** The game view: reports size changes as resize and hands touches to the input processor. */
    private final class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (created && !disposed && w > 0 && h > 0) {
                listener.a(w, h);
                requestFrame();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches reach the processor at once on the main thread, between frames, whereas
            // libGDX queues them and hands them over on the render thread just before the next
            // render.
            if (processor == null || !created || paused || disposed) return true;
            int index = event.getActionIndex();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int p = 0; p < event.getPointerCount(); p++) {
                        processor.touchDragged((int) event.getX(p), (int) event.getY(p), event.getPointerId(p));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                    break;
                default:
            }
            requestFrame();
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // A caught back key is only swallowed here; unlike libGDX, no keyDown reaches the
            // input processor.
            return (keyCode == KeyEvent.KEYCODE_BACK && catchBack) || super.onKeyDown(keyCode, event);
        }
    }

    /** Application and Net: log to android.util.Log, exit finishes the activity, links open as VIEW intents. */
    private final class Backend implements Application, Net {
        @Override
        public void log(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void exit() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @Override
        public Preferences getPreferences(String name) {
            Preferences prefs = preferences.get(name);
            if (prefs == null) {
                prefs = new Preferences(getSharedPreferences(name, Context.MODE_PRIVATE));
                preferences.put(name, prefs);
            }
            return prefs;
        }

        @Override
        public boolean openURI(final String uri) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                }
            });
            return true;
        }
    }

    private final class GraphicsImpl implements Graphics {
        @Override
        public int getWidth() {
            return width();
        }

        @Override
        public int getHeight() {
            return height();
        }

        @Override
        public int getFramesPerSecond() {
            return fps;
        }

        @Override
        public boolean isContinuousRendering() {
            return continuous;
        }

        @Override
        public void setContinuousRendering(boolean on) {
            continuous = on;
            if (on) requestFrame();
        }

        @Override
        public void requestRendering() {
            requestFrame();
        }

        @Override
        public float getDeltaTime() {
            return delta;
        }
    }

    private static final class FilesImpl implements Files {
        @Override
        public com.badlogic.gdx.c.a internal(String path) {
            return new com.badlogic.gdx.c.a(path);
        }
    }

    private final class InputImpl implements Input {
        @Override
        public void setInputProcessor(InputProcessor input) {
            processor = input;
        }

        @Override
        public void a(boolean catchBackKey) {
            catchBack = catchBackKey;
        }
    }
}
