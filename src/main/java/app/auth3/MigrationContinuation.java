/*
 * Lets AccessTokenRepository.saveIfSuccess pause and resume: invokeSuspend keeps the incoming
 * value in result, sets the top bit of label, then calls saveIfSuccess again passing null and this
 * object.
 */
package app.auth3;

import coroutines.ContinuationImpl;

public final class MigrationContinuation extends ContinuationImpl {
    public final AccessTokenRepository owner;
    public Object result;
    public int label;

    public MigrationContinuation(AccessTokenRepository accessTokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accessTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveIfSuccess(null, this);
    }
}
