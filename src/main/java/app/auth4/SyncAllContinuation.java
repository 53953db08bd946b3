/*
 * Holds the resume value and state of a suspended call. invokeSuspend stores the input, sets bit
 * 31 of resultState and re-enters repository.requestWithDecoding with null or false arguments and
 * itself last.
 */
package app.auth4;

import kotlin.jvm.functions.Function2;

public final class SyncAllContinuation extends Ng.c_2 {
    public final AuthSessionBase repository;
    public Object result;
    public int resultState;
    /**
     * Not assigned in this class; each of these starts null or false.
     */
    public AuthSessionBase service;
    public kotlin.Function request;
    public boolean notify;
    public boolean force;
    public String key;
    public Function2 block;

    public SyncAllContinuation(AuthSessionBase repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Flags that the suspended call is being resumed.
        this.resultState |= Integer.MIN_VALUE;
        return repository.requestWithDecoding(null, false, null, false, false, null, this);
    }
}
