/*
 * Collects builder settings in mutable fields, with a few values fixed at creation: l is 4, a and
 * b are created with arguments 0 and 1, and m is a kind-0 c_2 that holds this builder.
 */
package com.bumptech.glide;

import androidx.lifecycle.i0_2;

import d5.r_2;

import java.util.List;

public final class f_2 {
    public r_2 c;
    public e5.d_2 d;
    public e5.h_2 e;
    public f5.e_2 f;
    public g5.e_2 g;
    public g5.e_2 h;
    public f5.d_2 i;
    public f5.h_2 j;
    public aj.g_2 k;
    public o5.n_2 n;
    public g5.e_2 o;
    public List p;
    public final t.f_2 a = new t.f_2(0);
    public final i0_2 b = new i0_2(1);
    public final int l;
    public final c_2 m;

    public f_2() {
        this.l = 4;
        this.m = new c_2(this, 0);
    }
}
