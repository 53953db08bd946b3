/*
 * Defers a JSONObject-taking library call until invoke, picking one of twenty-four calls by type:
 * cases 0 through 22, plus a default for any other value, which goes to Braze.u2. The same payload
 * reference is passed on each invoke, and the call's result is returned as is.
 */
package app.lazyvalue;

import bo.app.fe_2;
import bo.app.k_2;
import bo.app.l3_2;
import bo.app.mc_2;
import bo.app.md_2;
import bo.app.ne_2;
import bo.app.o7_2;
import bo.app.pb_2;
import bo.app.q5_2;
import bo.app.x8_2;
import bo.app.z9_2;

import com.braze.Braze;
import com.braze.enums.CardKey;
import com.braze.support.e_2;
import com.braze.support.f_2;
import com.braze.support.i_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * A {@link Function0} that passes its {@link JSONObject} to the lambda body selected by {@code type}.
 */
public final class JsonValueFunction implements Function0 {

    public final int type;
    public final JSONObject payload;

    /**
     * Payload comes first and the selector second, so type 6 with a payload calls l3_2.b on it.
     */
    public JsonValueFunction(final JSONObject payload, final int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return CardKey.Provider.a(payload);
            case 1:
                return fe_2.a(payload);
            case 2:
                return fe_2.b(payload);
            case 3:
                return k_2.b(payload);
            // Cases 4 to 7 share l3_2 in the order d, e, b, c, so case order does not follow
            // method names.
            case 4:
                return l3_2.d(payload);
            case 5:
                return l3_2.e(payload);
            case 6:
                return l3_2.b(payload);
            case 7:
                return l3_2.c(payload);
            case 8:
                return mc_2.m(payload);
            case 9:
                return md_2.a(payload);
            case 10:
                // Only this case adds an argument, passing the fixed key name ahead of the
                // payload.
                return ne_2.a("ab_install_attribution", payload);
            case 11:
                return o7_2.b(payload);
            case 12:
                return pb_2.a(payload);
            case 13:
                return q5_2.a(payload);
            case 14:
                return x8_2.a(payload);
            case 15:
                return z9_2.a(payload);
            case 16:
                return z9_2.b(payload);
            case 17:
                return e_2.b(payload);
            case 18:
                return f_2.b(payload);
            case 19:
                return f_2.a(payload);
            case 20:
                return i_2.a(payload);
            case 21:
                return i_2.b(payload);
            case 22:
                return i_2.c(payload);
            default:
                return Braze.u2(payload);
        }
    }
}
