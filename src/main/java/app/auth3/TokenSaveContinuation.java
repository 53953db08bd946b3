/*
 * Resumption state for AuthPreferencesCrypto.encrypt: invokeSuspend records the resumed value,
 * sets the sign bit of label and calls encrypt again with a null input and this continuation.
 */
package app.auth3;

import coroutines.ContinuationImpl;

public final class TokenSaveContinuation extends ContinuationImpl {
    public final AuthPreferencesCrypto owner;
    public Object result;
    public int label;

    public TokenSaveContinuation(AuthPreferencesCrypto authPreferencesCrypto, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authPreferencesCrypto;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.encrypt(null, this);
    }
}
