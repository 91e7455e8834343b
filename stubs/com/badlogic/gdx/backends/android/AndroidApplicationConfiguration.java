// Stand-in for libGDX's AndroidApplicationConfiguration: an empty settings holder.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
