/*
 * Stores the value a suspended call is resumed with. When resumed, it sets the sign bit of
 * resultState and re-enters repository.fetchToken with a null first argument and itself.
 */
package app.auth4;

public final class LoadContinuation extends Ng.c_2 {
	public final AuthSessionBase repository;
	public Object result;
	public int resultState;

	public LoadContinuation(AuthSessionBase repository, Ng.c_2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags that the suspended call is being resumed.
		this.resultState |= Integer.MIN_VALUE;
		return repository.fetchToken(null, this);
	}
}
