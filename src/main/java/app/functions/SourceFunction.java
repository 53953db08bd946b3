/*
 * Defers one of two static b_2 calls on the stored b_2 value. Selector 0 calls a, and every other
 * value, including negatives, calls b.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public final class SourceFunction implements Function0 {
    public final int selector;
    public final bo.app.b_2 source;

    public SourceFunction(bo.app.b_2 source, int n2) {
        this.selector = n2;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        if (this.selector != 0) {
            obj = bo.app.b_2.b(this.source);
        } else {
            obj = bo.app.b_2.a(this.source);
        }
        return obj;
    }
}
