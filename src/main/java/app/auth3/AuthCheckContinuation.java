/*
 * Captures the suspended state of AccessTokenRepository.refreshToken, keeping a repository and a
 * timestamp across the pause; on resume it stores the result, sets the sign bit of label and calls
 * refreshToken again with itself.
 */
package app.auth3;

import coroutines.ContinuationImpl;

public final class AuthCheckContinuation extends ContinuationImpl {
    public final AccessTokenRepository owner;
    public Object result;
    public int label;
    public AccessTokenRepository repository;
    public long timestamp;

    public AuthCheckContinuation(AccessTokenRepository accessTokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accessTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(null, null, null, this);
    }
}
