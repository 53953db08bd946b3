/*
 * Continuation for ProductSearchRepository.getProduct; it keeps the paused step, the delivered
 * value and a String key, and resumes by calling getProduct again with this frame.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationA extends ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public ProductSearchRepository savedService;
    public final ProductSearchRepository service;

    public SyncContinuationA(ProductSearchRepository productSearchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = productSearchRepository;
    }

    // The sign bit of label marks the call as resumed.
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only bit 31, so label 1 becomes 0x80000001 and the step bits are kept.
        this.label = Integer.MIN_VALUE | this.label;
        return this.service.getProduct(null, null, this);
    }
}
