// Stand-in for a Google Mobile Ads binder interface (ProGuard name internal.abo).
package com.google.android.gms.internal;

import android.os.IInterface;

public interface abo extends IInterface {
}
