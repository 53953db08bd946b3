package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes [events] while [owner] is active and hands [observer] each event sent from now on.
 * LiveData gives a new observer the value it already holds: that event was sent before, so it is
 * skipped.
 */
fun <T> observeEvent(events: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    var skipHeld = events.isInitialized
    events.observe(owner) { event ->
        if (skipHeld) skipHeld = false else observer.onChanged(event)
    }
}
