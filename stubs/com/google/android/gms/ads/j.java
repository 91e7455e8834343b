// Stand-in for Google Mobile Ads' VideoOptions (ProGuard name ads.j): used only as a type.
package com.google.android.gms.ads;

public final class j {
}
