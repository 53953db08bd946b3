/*
 * Captures a java.util.Set and defers passing it to bd_2.b, g6_2.b or one of two
 * BrazeActivityLifecycleCallbackListener methods, chosen by the selector. Selector 2 calls e, and
 * any value other than 0, 1 or 2 calls k.
 */
package app.functions;

import bo.app.bd_2;
import bo.app.g6_2;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class SetFunction implements Function0 {
    public final int selector;
    public final java.util.Set set;

    /**
     * Only the set reference is kept, so the callee sees the set's contents as they are when
     * invoke() runs.
     */
    public SetFunction(int n2, java.util.Set set) {
        this.selector = n2;
        this.set = set;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n2 = this.selector;
        java.util.Set set = this.set;
        switch (n2) {
            case 0: {
                return bd_2.b(set);
            }
            case 1: {
                return g6_2.b(set);
            }
            case 2: {
                return BrazeActivityLifecycleCallbackListener.e(set);
            }
        }
        return BrazeActivityLifecycleCallbackListener.k(set);
    }
}
