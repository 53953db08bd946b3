// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (Kotlin's standard library; internal in
// Kotlin, public to Java) under the obfuscated name Ng.j: the base of the tree's hand-written
// suspend lambdas, constructed with their arity and completion; a thin subclass of the real one.
package Ng;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j extends SuspendLambda {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public j(int arity, Continuation completion) {
        super(arity, completion);
    }
}
