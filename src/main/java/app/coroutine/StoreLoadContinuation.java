/*
 * Resumes a suspended StorePickerParams.loadStore call: invokeSuspend keeps the delivered value in
 * result, flags label, and re-enters loadStore with this continuation.
 */
package app.coroutine;

import app.storepicker.StorePickerParams;

public final class StoreLoadContinuation extends Ng.c_2 {
    public StorePickerParams service;
    /**
     * Fixed re-entry target, unlike the mutable service field.
     */
    public final StorePickerParams service2;
    public String key;
    public int label;
    public Object result;

    public StoreLoadContinuation(StorePickerParams storePickerParams, Ng.c_2 continuation) {
        super(continuation);
        this.service2 = storePickerParams;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return this.service2.loadStore(null, null, this);
    }
}
