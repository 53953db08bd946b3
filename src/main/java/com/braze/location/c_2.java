/*
 * Defers a call that uses a captured Location: invoke passes it to BrazeInternalLocationApi.c for
 * 0, m for 1, or g for any other selector.
 */
package com.braze.location;

import android.location.Location;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {

    public final int a;

    public final Location b;

    public c_2(Location location, int i) {
        this.a = i;
        // The Location is kept by reference, so any change made to that object before invoke runs
        // is what the target method sees.
        this.b = location;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeInternalLocationApi.c(this.b);
            case 1:
                return BrazeInternalLocationApi.m(this.b);
            default:
                return BrazeInternalLocationApi.g(this.b);
        }
    }
}
