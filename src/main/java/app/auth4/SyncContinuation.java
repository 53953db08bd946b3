/*
 * Holds the resume value and state of a suspended call. On resume it stores the input, sets
 * resultState's sign bit and re-enters repository.requestWithFallback with itself last.
 */
package app.auth4;

import kotlin.jvm.functions.Function2;

public final class SyncContinuation extends Ng.c_2 {
    public final AuthSessionBase repository;
    public Object result;
    public int resultState;
    /**
     * This class never assigns these four fields; they start null or false.
     */
    public AuthSessionBase service;
    public boolean force;
    public String key;
    public Function2 block;

    public SyncContinuation(AuthSessionBase repository, Ng.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Flags that the suspended call is being resumed.
        this.resultState |= Integer.MIN_VALUE;
        return repository.requestWithFallback(null, false, null, this);
    }
}
