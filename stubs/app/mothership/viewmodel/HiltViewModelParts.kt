// Stands in for hilt-android's view-model parts (an AAR not on this build's class path) under the
// names the compiled HiltViewModelFactory (app.mothership.viewmodel.ViewModelFactory) uses:
// ViewModelLifecycle is RetainedLifecycleImpl (listeners told once the view model is cleared),
// ViewModelFactoryKeys.creationCallback is HiltViewModelFactory.CREATION_CALLBACK_KEY.
package app.mothership.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelLifecycle {
    private val listeners = LinkedHashSet<() -> Unit>()
    private var cleared = false

    fun addOnClearedListener(listener: () -> Unit) {
        check(!cleared) { "There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported." }
        listeners.add(listener)
    }

    fun dispatchCleared() {
        cleared = true
        listeners.forEach { it() }
    }
}

object ViewModelFactoryKeys {
    @JvmField
    val creationCallback: CreationExtras.Key<(Any?) -> Any?> = object : CreationExtras.Key<(Any?) -> Any?> {}
}
