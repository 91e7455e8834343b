// Stand-in for Google Play services' AbstractSafeParcelable (ProGuard name safeparcel.a).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
