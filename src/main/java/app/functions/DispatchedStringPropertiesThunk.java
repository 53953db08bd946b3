/*
 * Keeps an event key and a BrazeProperties object; on invoke both go to z0_2.b for selector 0 or
 * to Braze.F1 for every other value, and invoke returns that call's result.
 */
package app.functions;

import bo.app.z0_2;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class DispatchedStringPropertiesThunk implements Function0 {
    public final int selector;
    public final String key;
    public final BrazeProperties properties;

    public DispatchedStringPropertiesThunk(String key, BrazeProperties properties, int selector) {
        this.selector = selector;
        this.key = key;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return z0_2.b(this.key, this.properties);
            default:
                return Braze.F1(this.key, this.properties);
        }
    }
}
