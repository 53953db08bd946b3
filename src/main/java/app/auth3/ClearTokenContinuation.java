/*
 * Carries PreferenceStore.clearAccessToken across a suspension: resuming records the delivered
 * result, sets the sign bit of label and re-enters clearAccessToken with a null argument and this
 * continuation.
 */
package app.auth3;

import coroutines.ContinuationImpl;

public final class ClearTokenContinuation extends ContinuationImpl {
    public final PreferenceStore owner;
    public Object result;
    public int label;

    public ClearTokenContinuation(PreferenceStore preferenceStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearAccessToken(null, this);
    }
}
