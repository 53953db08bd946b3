package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.builder.ViewModelComponentBuilder
import app.inject.ValueFactory

/**
 * The activity component's view-model factory maker (kind 1, Hilt's InternalFactoryFactory): a
 * view model whose class the component builds comes from its provider (with the view model's
 * saved state); any other goes to the activity's or fragment's own default factory.
 */
class FileStore(@JvmField val kind: Int, @JvmField val keys: ValueFactory, @JvmField val builder: ViewModelComponentBuilder) {

    fun factory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val providerId = keys.indexOf(modelClass.name)
            if (providerId < 0) return delegate.create(modelClass, extras)
            builder.savedStateHandle = extras.createSavedStateHandle()
            @Suppress("UNCHECKED_CAST")
            return builder.build(providerId) as T
        }
    }
}
