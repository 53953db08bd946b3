/*
 * Defers a call that takes the captured z9_2 source. Kind 0 sends it to db_2.b, kind 1 to z9_2.a,
 * and any other kind to z9_2.b, and the result is returned unchanged.
 */
package app.functions;

import bo.app.db_2;
import bo.app.z9_2;

import kotlin.jvm.functions.Function0;

public final class ProviderCall implements Function0 {
    public final int kind;
    public final z9_2 source;

    public ProviderCall(z9_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return db_2.b(this.source);
            case 1:
                return z9_2.a(this.source);
            default:
                return z9_2.b(this.source);
        }
    }
}
