package com.google.android.gms.ads.b;

import com.google.android.gms.internal.aqk;

/**
 * Immutable set of options. Use the builder {@link a} to obtain an instance of this class.
 */
@aqk
public final class d {
    public final boolean a;
    
    public final int b;
    
    public final boolean c;
    
    public final int d;
    
    public final com.google.android.gms.ads.j e;
    
    private d(final a builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        // The builder's field e feeds d and its field d feeds e, so the letters cross over between
        // the two classes.
        this.d = builder.e;
        this.e = builder.d;
    }
    
    /**
     * Builder for {@link d}.
     */
    public static final class a {
        public com.google.android.gms.ads.j d;
        
        public boolean a;
        
        public int b;
        
        public boolean c;
        
        public int e;
        
        /**
         * Defaults are a false, b -1, c false and e 1, kept until the caller changes the public
         * fields.
         */
        public a() {
            this.a = false;
            this.b = -1;
            this.c = false;
            this.e = 1;
        }
        
        /**
         * Returns a new instance of {@link d} built from this builder.
         */
        public final d a() {
            return new d(this);
        }
    }
}
