/*
 * Maps an index to the host activity's view model store, default creation extras or default
 * factory, for use as a ViewModelLazy producer.
 */
package app.vallatix

import kotlin.jvm.functions.Function0

/** Supplies the activity's view model store, creation extras or factory, chosen by [index]. */
internal class ActivityViewModelSource<T>(
    private val index: Int,
    private val fragment: VallaTixResultsBaseFragment,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Indices 0 and 3 both give the store, 1 and 4 the extras, and 2 or any other value the
        // factory; requireActivity throws when the fragment is detached, and because the cast to T
        // is unchecked, a T that does not match the index fails only where the caller uses the
        // value.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
