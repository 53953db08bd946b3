/*
 * Holds a key and a JSON object, and on invoke passes both to z0_2.b for selector 0 or to
 * BrazeUser.o for any other value, returning the result.
 */
package app.functions;

import bo.app.z0_2;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DispatchedJsonThunk implements Function0 {
    public final int selector;
    public final String key;
    public final JSONObject payload;

    public DispatchedJsonThunk(String key, JSONObject payload, int selector) {
        this.selector = selector;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return z0_2.b(this.key, this.payload);
            default:
                return BrazeUser.o(this.key, this.payload);
        }
    }
}
