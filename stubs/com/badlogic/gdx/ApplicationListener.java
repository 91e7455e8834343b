// Stand-in for libGDX's ApplicationListener (the ProGuard letters the game overrides): the lifecycle the backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
    /** create */
    void a();

    /** resize */
    void a(int width, int height);

    /** render */
    void b();

    /** pause */
    void c();

    /** resume */
    void d();

    /** dispose */
    void e();
}
