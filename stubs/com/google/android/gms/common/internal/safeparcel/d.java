// Stand-in for Google Play services' SafeParcelWriter (ProGuard name safeparcel.d): a header with the id and the
// length, then (field, value) pairs.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

public final class d {
    /** begins the header; returns where the body starts */
    public static int a(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * This writes the field and the value as two ints, while the real writer packs the id and size
     * into one header int.
     */
    public static void a(Parcel parcel, int field, boolean value) {
        parcel.writeInt(field);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int field, IBinder value) {
        parcel.writeInt(field);
        parcel.writeStrongBinder(value);
    }

    /** finishes the header with the body length */
    public static void b(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
