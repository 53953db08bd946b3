/*
 * Holds the paused state of fetchCustomerProfile and restarts that method on resume, passing null
 * for its argument and this object as the continuation.
 */
package app.account3;

import app.binding.MothershipApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuationE extends ContinuationImpl {
    public int label;
    public Object result;
    public MothershipApi savedService;
    public final MothershipApi service;

    public ServiceContinuationE(MothershipApi mothershipApi, ContinuationImpl continuation) {
        super(continuation);
        this.service = mothershipApi;
    }

    // The sign bit of label marks the call as resumed.
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the step intact, so label 2 becomes 0x80000002, which is a
        // negative int.
        this.label = Integer.MIN_VALUE | this.label;
        return this.service.fetchCustomerProfile(null, this);
    }
}
