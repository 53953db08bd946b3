/*
 * Resumes a suspended ShopRepository.request call: invokeSuspend records the value delivered on
 * resumption, flags label, and calls request again, passing itself.
 */
package app.coroutine;

public final class ShopRequestContinuation extends Ng.c_2 {
    public ShopRepository service;
    public String key;
    public Object result;
    public int label;
    /**
     * Fixed target of every resumption, separate from the mutable service field.
     */
    public final ShopRepository service2;

    public ShopRequestContinuation(ShopRepository shopRepository, Ng.c_2 continuation) {
        super(continuation);
        this.service2 = shopRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return this.service2.request(null, this);
    }
}
