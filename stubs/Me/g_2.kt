// Stands in for androidx.lifecycle's ViewModelProviderImpl under the obfuscated name Me.g_2: j gets
// (or creates) the view model of a class under a key.
@file:Suppress("ClassName")

package Me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class g_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
    ViewModelProvider(store, factory, extras) {
    fun <T : ViewModel> j(modelClass: KClass<T>, key: String): T = get(key, modelClass.java)
}
