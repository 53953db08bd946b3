/*
 * Continuation for searchProducts, a three-argument suspend call; on resume all three arguments
 * are passed as null, and label and result carry the state.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationD extends ContinuationImpl {
    public int label;
    public Object result;
    public ProductSearchRepository savedService;
    public final ProductSearchRepository service;

    public SyncContinuationD(ProductSearchRepository productSearchRepository, ContinuationImpl continuation) {
        super(continuation);
        // Fixed at construction, so each resume calls searchProducts on the same repository.
        this.service = productSearchRepository;
    }

    // The sign bit of label marks the call as resumed.
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return this.service.searchProducts(null, null, null, this);
    }
}
