/*
 * Resumes a suspended StorePickerParams.selectStore call by saving the delivered value, flagging
 * label and calling selectStore again with this continuation.
 */
package app.coroutine;

import app.storepicker.StorePickerParams;

public final class StoreSelectContinuation extends Ng.c_2 {
    public StorePickerParams service;
    /**
     * Fixed re-entry target, unlike the mutable service field.
     */
    public final StorePickerParams service2;
    public int label;
    public Object result;

    public StoreSelectContinuation(StorePickerParams storePickerParams, Ng.c_2 continuation) {
        super(continuation);
        this.service2 = storePickerParams;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return this.service2.selectStore(null, this);
    }
}
