package observe

import androidx.lifecycle.X_2
import androidx.lifecycle.d0_2

/** The observer that observeWrapped registers on [liveData]: it hands each value on to [observer]. */
class LiveDataObserverWrapper<T>(private val observer: d0_2<T>, private val liveData: X_2<T>) : d0_2<T> {
    override fun d(value: T) {
        observer.d(value)
    }
}
