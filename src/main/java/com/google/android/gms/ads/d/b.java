/*
 * Lays out one child view centred inside itself and sizes itself from that child. When the child
 * is missing or gone, it sizes itself from the ad size read through field a instead. The listener,
 * size and ad unit accessors all delegate to a, so the fallback measurement depends on the ad size
 * set there.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.acn;
import com.google.android.gms.internal.aqk;
import com.google.android.gms.internal.jr;

@aqk
public final class b extends ViewGroup {
    private acn a;
    
    public final AdListener getAdListener() {
        return this.a.e;
    }
    
    public final AdSize getAdSize() {
        return this.a.a();
    }
    
    public final String getAdUnitId() {
        return this.a.b();
    }
    
    @Override
    protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final View child = this.getChildAt(0);
        // Visibility 8 is View.GONE, so a gone child is skipped and keeps its previous position.
        if (child != null && child.getVisibility() != 8) {
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            // Centres with integer division: a 300-pixel child in a 320-pixel-wide box gets a left
            // offset of (320 - 300) / 2 = 10.
            final int childLeft = (right - left - measuredWidth) / 2;
            final int childTop = (bottom - top - measuredHeight) / 2;
            child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }
    
    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int measuredHeight = 0;
        final View child = this.getChildAt(0);
        int measuredWidth;
        if (child != null && child.getVisibility() != 8) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();
        }
        else {
            AdSize adSize;
            // A NullPointerException from getAdSize is logged and treated like a missing size,
            // which gives a 0 by 0 measurement.
            try {
                adSize = this.getAdSize();
            }
            catch (NullPointerException ex) {
                jr.b("Unable to retrieve ad size.", ex);
                adSize = null;
            }
            if (adSize != null) {
                final Context context = this.getContext();
                measuredWidth = adSize.b(context);
                measuredHeight = adSize.a(context);
            }
            else {
                measuredWidth = 0;
            }
        }
        // Each size is raised to the suggested minimum, then resolveSize fits it to the parent's
        // measure spec, so an EXACTLY spec overrides the computed value.
        final int width = Math.max(measuredWidth, this.getSuggestedMinimumWidth());
        final int height = Math.max(measuredHeight, this.getSuggestedMinimumHeight());
        this.setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }
    
    public final void setAdListener(final AdListener adListener) {
        this.a.a(adListener);
    }
    
    public final void setAdSize(final AdSize adSize) {
        this.a.a(adSize);
    }
    
    public final void setAdUnitId(final String s) {
        this.a.a(s);
    }
    
    protected b() {
        super(null);
    }
}
