// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspended call's saved state) under the
// third name the Java code uses (app.coroutines.Continuation): a thin subclass of the real one, as
// coroutines.ContinuationImpl.
package app.coroutines;

public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
