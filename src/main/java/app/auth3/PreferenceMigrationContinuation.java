/*
 * Resumption state for AccessTokenRepository.saveAccessToken: invokeSuspend saves the value it is
 * given, sets the sign bit of label and re-enters saveAccessToken with a null first argument and
 * itself.
 */
package app.auth3;

import coroutines.ContinuationImpl;

public final class PreferenceMigrationContinuation extends ContinuationImpl {
    public final AccessTokenRepository owner;
    public Object result;
    public int label;

    public PreferenceMigrationContinuation(AccessTokenRepository accessTokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accessTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveAccessToken(null, this);
    }
}
