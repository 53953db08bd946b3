/*
 * Keeps the locals of AccessTokenRepository.getAccessToken alive across a suspension in key,
 * callback, value, session, flag and outcome.
 */
package app.auth3;

import kotlin.jvm.functions.Function3;
import coroutines.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import Ai.f_2;

public final class SessionLoginContinuation extends ContinuationImpl {
    public final AccessTokenRepository owner;
    public Object result;
    public int label;
    public String key;
    public Function1 callback;
    public Function3 value;
    public f_2 session;
    public boolean flag;
    public Object outcome;

    public SessionLoginContinuation(AccessTokenRepository accessTokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accessTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming stores the delivered value and sets the sign bit of label, then re-enters
        // getAccessToken passing only null and false besides this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAccessToken(null, null, false, null, this);
    }
}
