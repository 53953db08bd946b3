/*
 * On resume it stores the input and sets bit 31 of resultState, so 1 becomes -2147483647. It then
 * calls service.requestToken2 with two null arguments and itself.
 */
package app.auth4;

public final class UpdateContinuation extends Ng.c_2 {
    public final TokenAuthSession service;
    public Object result;
    public int resultState;

    public UpdateContinuation(TokenAuthSession service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Flags that the suspended call is being resumed.
        this.resultState |= Integer.MIN_VALUE;
        return service.requestToken2(null, null, this);
    }
}
