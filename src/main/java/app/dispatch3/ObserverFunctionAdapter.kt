package app.dispatch3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a Kotlin function as a LiveData [Observer]; equality and hash follow the wrapped function. */
class ObserverFunctionAdapter(val function: kotlin.Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function compare equal, so a new wrapper can stand in for one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()

    /**
     * The compiled form with a marker argument (none for a function with a result): [function]'s
     * result is not used.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(function: (Any?) -> Any?, marker: Int = 0) : this(function as (Any?) -> Unit)

    /** The compiled form with a char marker. */
    constructor(function: (Any?) -> Any?, marker: Char) : this(function, marker.code)

    /** The compiled form with a byte marker and a default mask. */
    constructor(function: (Any?) -> Any?, marker: Byte, mask: Int) : this(function, marker.toInt())
}
