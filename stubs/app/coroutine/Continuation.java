// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspended call's saved state) under the
// name the application's init frame uses (app.coroutine.Continuation): a thin subclass of the real one.
package app.coroutine;

public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
