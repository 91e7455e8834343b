// Stand-in for a Google Mobile Ads marker annotation (ProGuard name internal.aqk).
package com.google.android.gms.internal;

public @interface aqk {
}
