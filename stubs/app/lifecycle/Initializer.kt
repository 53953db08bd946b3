// Stands in for androidx.lifecycle's ViewModelInitializer under the name the compiled
// InitializerViewModelFactory (app.mothership.viewmodel.ViewModelFactory kind 2) uses: a view-model
// class and the function that makes it from the creation extras.
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class Initializer<T : ViewModel>(
    @JvmField val modelClass: KClass<T>,
    @JvmField val initializer: (CreationExtras) -> T,
)
