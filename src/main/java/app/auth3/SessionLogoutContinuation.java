/*
 * Keeps the locals of AccessTokenRepository.forceRefreshAccessToken alive across a suspension in
 * key, callback, value, session, flag and outcome.
 */
package app.auth3;

import kotlin.jvm.functions.Function3;
import coroutines.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import Ai.f_2;

public final class SessionLogoutContinuation extends ContinuationImpl {
    public final AccessTokenRepository owner;
    public Object result;
    public int label;
    public String key;
    public Function1 callback;
    public Function3 value;
    public f_2 session;
    public boolean flag;
    public Object outcome;

    public SessionLogoutContinuation(AccessTokenRepository accessTokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accessTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume the delivered value lands in result and the sign bit of label is set before
        // forceRefreshAccessToken is re-entered with null and false placeholders plus this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.forceRefreshAccessToken(null, null, false, null, this);
    }
}
