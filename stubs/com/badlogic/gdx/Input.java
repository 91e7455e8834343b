// Stand-in for libGDX's Input (the type of Gdx.input): the input processor and the back-key flag.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    /** catch the back key */
    void a(boolean catchBack);
}
