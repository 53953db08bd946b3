/*
 * Captures two ints and a selector, then on invoke() passes both ints, in stored order, to one of
 * seven static methods. The choices are qd_2.b, ra_2.a, three BrazeImageUtils methods, a
 * ContentCardAdapter method, or, for any other selector, the DefaultInAppMessageViewWrapper$open$2
 * method.
 */
package app.functions;

import bo.app.qd_2;
import bo.app.ra_2;

import com.braze.support.BrazeImageUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;

import kotlin.jvm.functions.Function0;

public final class IntPairFunction implements Function0 {
    public final int selector;
    public final int first;
    public final int second;

    /**
     * The two values come first and the selector last. For example, new IntPairFunction(3, 7, 1)
     * stores first as 3 and second as 7, and its invoke() calls ra_2.a(3, 7).
     */
    public IntPairFunction(int n2, int n3, int n4) {
        this.selector = n4;
        this.first = n2;
        this.second = n3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return qd_2.b(this.first, this.second);
            }
            case 1: {
                return ra_2.a(this.first, this.second);
            }
            case 2: {
                return BrazeImageUtils.v(this.first, this.second);
            }
            case 3: {
                return BrazeImageUtils.g(this.first, this.second);
            }
            case 4: {
                return BrazeImageUtils.h(this.first, this.second);
            }
            case 5: {
                return ContentCardAdapter.d(this.first, this.second);
            }
        }
        return DefaultInAppMessageViewWrapper$open$2.a(this.first, this.second);
    }
}
