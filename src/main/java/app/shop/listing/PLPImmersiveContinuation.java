/*
 * Resumes a suspended PLPImmersiveFragment.resolveTitle call: invokeSuspend keeps the delivered
 * value in result, flags label, and calls the static resolveTitle again with the host fragment and
 * this continuation.
 */
package app.shop.listing;

import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment;

public final class PLPImmersiveContinuation extends Ng.c_2 {
    public PLPImmersiveFragment fragment;
    /**
     * Fixed host passed to resolveTitle on every resumption, separate from the mutable fragment
     * field.
     */
    public final PLPImmersiveFragment host;
    public String key;
    public int label;
    public Object result;

    public PLPImmersiveContinuation(PLPImmersiveFragment pLPImmersiveFragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = pLPImmersiveFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return PLPImmersiveFragment.resolveTitle(this.host, this);
    }
}
