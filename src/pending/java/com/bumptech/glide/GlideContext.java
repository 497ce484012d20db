/*
 * Wraps the application context of whatever Context it is given and keeps the objects passed to
 * the constructor in fields for later lookup. The registry is not stored directly: it is reached
 * through a q_2 built around the registry source.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import d5.q_2;
import d5.r_2;

import java.util.List;
import java.util.Map;

import z1.z_2;

public final class GlideContext extends ContextWrapper {
    public static final a_2 k;
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public q5.f_2 j;
    public final e5.h_2 a;
    public final o5.n_2 c;
    public final c_2 d;
    public final List e;
    public final Map f;
    public final r_2 g;
    public final j1.d_2 h;
    public final int i;
    public final q_2 b;

    static {
        a_2 options = new a_2();
        options.a = s5.a_2.b;
        k = options;
    }

    public GlideContext(Context context, e5.h_2 engine, z_2 registrySource, o5.n_2 fileStore, c_2 registry, t.f_2 defaultRequestOptions, List imageViewTargetFactory, r_2 memorySizeCalculator, j1.d_2 bitmapDecoderFactory, int logLevel) {
        // Passing getApplicationContext rather than the given context means the wrapper's base is
        // the application context even when an Activity is passed in.
        super(context.getApplicationContext());
        this.a = engine;
        this.c = fileStore;
        this.d = registry;
        this.e = imageViewTargetFactory;
        this.f = defaultRequestOptions;
        this.g = memorySizeCalculator;
        this.h = bitmapDecoderFactory;
        this.i = logLevel;
        this.b = new q_2(registrySource);
    }

    public final k_2 getRegistry() {
        // Each call asks the q_2 for its value and casts it to k_2.
        return (k_2) this.b.get();
    }
}
