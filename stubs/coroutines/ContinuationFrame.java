// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspended call's saved state) under the
// second name the Java code uses (coroutines.ContinuationFrame): a thin subclass of the real one, as Ng.c_2.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
