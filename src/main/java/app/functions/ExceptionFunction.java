/*
 * Keeps an Exception for deferred use. invoke() hands it to c_2.a for selector 0, l5_2.a for
 * selector 1 and BrazeImageUtils.m for any other selector, and returns that result.
 */
package app.functions;

import bo.app.l5_2;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionFunction implements Function0 {
    public final int selector;
    public final Exception exception;

    /**
     * The selector is the first constructor argument here, before the exception.
     */
    public ExceptionFunction(int n2, Exception exception) {
        this.selector = n2;
        this.exception = exception;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return bo.app.c_2.a(this.exception);
            }
            case 1: {
                return l5_2.a(this.exception);
            }
        }
        return BrazeImageUtils.m(this.exception);
    }
}
