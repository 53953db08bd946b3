// Stands in for the one view-model initializer lambda of androidx.lifecycle that R8 left as a
// singleton (SavedStateHandleSupport's `initializer { SavedStateHandlesVM() }`), under its compiled
// name: it makes the view model that keeps the saved-state handles of its owner.
package app.initializers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHandlesVM : ViewModel() {
    @JvmField
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}

object DefaultInitializer {
    @JvmField
    val instance: (CreationExtras) -> ViewModel = { SavedStateHandlesVM() }
}
