/*
 * Captures a Context and a List so a one-argument function can later forward them, with its
 * argument, to GooglePlayLocationUtils.I for selector 0 or GooglePlayLocationUtils.B for any other
 * value.
 */
package com.braze.location;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1 {

    public final int a;

    public final Context b;
    public final List c;

    public e_2(Context context, List list, int i) {
        this.a = i;
        this.b = context;
        this.c = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // The argument is cast to Void, which has no instances, so only null gets through.
                // Any other object throws ClassCastException.
                return GooglePlayLocationUtils.I(this.b, this.c, (Void) obj);
            default:
                return GooglePlayLocationUtils.B(this.b, this.c, (Void) obj);
        }
    }
}
