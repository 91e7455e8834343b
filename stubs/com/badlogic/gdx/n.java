// Stand-in for libGDX's Screen (ProGuard name n): the screen lifecycle that Game forwards.
package com.badlogic.gdx;

public interface n {
    /** show */
    void a();

    /** render */
    void a(float delta);

    /** resize */
    void a(int width, int height);

    /** pause */
    void b();

    /** resume */
    void c();

    /** hide */
    void d();

    /** dispose */
    void e();
}
