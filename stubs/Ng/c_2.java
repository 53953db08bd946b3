// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (Kotlin's standard library; internal
// in Kotlin, public to Java) under the obfuscated name Ng.c_2: the base of the tree's hand-written
// continuation classes (a suspended call's saved state), a thin subclass of the real one so the
// coroutine machinery resumes them as it resumes its own.
package Ng;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public c_2(Continuation completion) {
        super(completion);
    }
}
