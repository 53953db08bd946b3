/*
 * Adapts a java.util.function.Consumer of Location so that each accepted location goes to
 * BrazeInternalLocationApi.d, together with the API instance and Kotlin callback captured at
 * construction.
 */
package com.braze.location;

import android.location.Location;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Consumer {

    public final BrazeInternalLocationApi a;
    public final Function1 b;

    public d_2(BrazeInternalLocationApi brazeInternalLocationApi, Function1 function1) {
        this.a = brazeInternalLocationApi;
        this.b = function1;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A non-Location argument throws ClassCastException, and null is passed through to d.
        BrazeInternalLocationApi.d(this.a, this.b, (Location) obj);
    }
}
