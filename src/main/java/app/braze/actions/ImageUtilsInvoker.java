/*
 * Delays one of two BrazeImageUtils calls on a captured ImageView until invoke() runs: selector 0
 * calls l(view), and any other value calls q(view).
 */
package app.braze.actions;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageUtilsInvoker implements Function0 {
    public final int selector;
    /**
     * Held by reference, so the call acts on the view as it is when invoked.
     */
    public final ImageView view;

    public ImageUtilsInvoker(ImageView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                return BrazeImageUtils.l(this.view);
            }
            default: {
                return BrazeImageUtils.q(this.view);
            }
        }
    }
}
