// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspended call's saved state) under the
// second name the Java code uses (coroutines.internal.ContinuationImpl): a thin subclass of the real one, as Ng.c_2.
package coroutines.internal;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
