/*
 * Carries an enabled flag and an optional binder-backed object across a Parcel. The constructor
 * wraps a raw binder, and writeToParcel unwraps it again, writing the flag as field 1 and the
 * binder as field 2.
 */
package com.google.android.gms.ads.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.abo;
import com.google.android.gms.internal.abp;
import com.google.android.gms.internal.aqk;

@aqk
public final class i extends com.google.android.gms.common.internal.safeparcel.a {
    public static final Parcelable.Creator<i> CREATOR = new j();
    public final boolean a;
    public final abo b;
    
    i(final boolean enabled, final IBinder binder) {
        this.a = enabled;
        // A null binder stays null instead of being wrapped, so writeToParcel must check for null
        // before calling asBinder.
        this.b = ((binder == null) ? null : abp.a(binder));
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = com.google.android.gms.common.internal.safeparcel.d.a(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.d.a(parcel, 1, this.a);
        IBinder asBinder;
        if (this.b == null) {
            asBinder = null;
        }
        else {
            asBinder = this.b.asBinder();
        }
        com.google.android.gms.common.internal.safeparcel.d.a(parcel, 2, asBinder);
        com.google.android.gms.common.internal.safeparcel.d.b(parcel, start);
    }
}
