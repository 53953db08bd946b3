package app.observers

import androidx.lifecycle.Observer

/** An Observer that hands each value to [function] (the app.account.FunctionObserver form for a typed handler). */
class ObserverAdapter(val id: Int, private val function: Function1<Nothing, Any?>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
