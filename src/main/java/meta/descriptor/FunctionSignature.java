package meta.descriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Declares nothing itself; it only unites the listed function, reflection and dispatch interfaces,
 * so implementers must satisfy all of them.
 */
public interface FunctionSignature extends Function0, Function1, functions.Function10, functions.Function11, functions.Function12, functions.Function13, functions.Function14, functions.Function15, functions.Function16, functions.Function17, functions.Function18, Function2, functions.Function20, functions.Function21, functions.Function22, functions.Function3, functions.Function4, functions.Function5, functions.Function6, functions.Function7, functions.Function8, reflection.ReflectedFunction, dispatch.Dispatcher2 {
}
