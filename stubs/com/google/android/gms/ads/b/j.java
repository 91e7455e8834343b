// Stand-in for the Google Mobile Ads creator of ads.b.i (ProGuard name ads.b.j): reads back what i.writeToParcel wrote.
package com.google.android.gms.ads.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class j implements Parcelable.Creator<i> {
    @Override
    public i createFromParcel(Parcel parcel) {
        boolean enabled = false;
        IBinder binder = null;
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            if (field == 1) enabled = parcel.readInt() != 0;
            else if (field == 2) binder = parcel.readStrongBinder();
        }
        return new i(enabled, binder);
    }

    @Override
    public i[] newArray(int size) {
        return new i[size];
    }
}
