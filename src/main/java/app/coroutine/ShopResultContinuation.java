/*
 * Resumes a suspended ShopRepository.fetchResult call by storing the resumed value, flagging label
 * and re-entering fetchResult with this object.
 */
package app.coroutine;

public final class ShopResultContinuation extends Ng.c_2 {
    public String key;
    public Object result;
    public int label;
    /**
     * Fixed at construction; every resumption calls back into it.
     */
    public final ShopRepository service;

    public ShopResultContinuation(ShopRepository shopRepository, Ng.c_2 continuation) {
        super(continuation);
        this.service = shopRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return this.service.fetchResult(null, this);
    }
}
