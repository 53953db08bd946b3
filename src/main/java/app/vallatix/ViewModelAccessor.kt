/*
 * Resolves view model plumbing from a ViewModelStoreOwner read through Lazy.value on each invoke,
 * so the owner is not created until the first call.
 */
package app.vallatix

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Even kinds yield the owner's ViewModelStore, odd kinds its default CreationExtras (or Empty).
class ViewModelAccessor : () -> Any {
    constructor(viewModelOwner: Lazy<ViewModelStoreOwner>, kind: Int) { this.kind = kind; this.viewModelOwner = viewModelOwner }

    private val kind: Int
    private val viewModelOwner: Lazy<ViewModelStoreOwner>
    override fun invoke(): Any {
        when (kind) {
            // Only kinds 0, 2, 4, 6, 8 and 10 return the store. Other kinds, including 12, get
            // creation extras, falling back to CreationExtras.Empty when the owner has no default
            // factory.
            2, 0, 6, 4, 8, 10 -> return viewModelOwner.value.viewModelStore
            else -> return (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
