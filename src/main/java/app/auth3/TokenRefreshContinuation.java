/*
 * Holds what AccessTokenRepository.resolveAccessToken carries over a suspension: key, callback,
 * value, a repository and two boolean flags.
 */
package app.auth3;

import kotlin.jvm.functions.Function3;
import coroutines.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public final AccessTokenRepository owner;
    public Object result;
    public int label;
    public String key;
    public Function1 callback;
    public Function3 value;
    public AccessTokenRepository repository;
    public boolean flagA;
    public boolean flagB;

    public TokenRefreshContinuation(AccessTokenRepository accessTokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accessTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The delivered value goes into result and the sign bit of label is set before
        // resolveAccessToken is re-entered with null and false arguments plus this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveAccessToken(null, null, null, false, false, this);
    }
}
