package app.catalog

import androidx.fragment.app.Fragment

/** A product list screen whose view model can load its list again (the retry action). */
abstract class ProductListFragmentBase : Fragment() {
    abstract fun viewModel(): ReloadableListViewModel
}

/** The list screen's view model as the retry action uses it. */
interface ReloadableListViewModel {
    fun reload()
}
