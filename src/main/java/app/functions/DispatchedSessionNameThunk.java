/*
 * Bundles a timestamp, an f1_2 value and a name for a later call: f1_2.b when the selector is 0
 * and f1_2.a otherwise. Selector 0 maps to b here, not to a.
 */
package app.functions;

import bo.app.f1_2;

import kotlin.jvm.functions.Function0;

public final class DispatchedSessionNameThunk implements Function0 {
    public final int selector;
    public final long timestamp;
    public final f1_2 session;
    public final String name;

    public DispatchedSessionNameThunk(long timestamp, f1_2 session, String name, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.session = session;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return f1_2.b(this.timestamp, this.session, this.name);
            default:
                return f1_2.a(this.timestamp, this.session, this.name);
        }
    }
}
