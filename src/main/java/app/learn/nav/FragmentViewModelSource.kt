/*
 * Lazy supplier for view-model lookup from a LearnVideoFragment, where kind chooses what invoke
 * returns.
 */
package app.learn.nav

import com.elvalin.magic.learn.presentation.view.LearnVideoFragment

/**
 * Supplies the activity's ViewModel store, creation extras or factory, or the fragment's arguments.
 */
internal class FragmentViewModelSource(
    private val fragment: LearnVideoFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // kind 0 returns the activity's ViewModelStore, 1 its default creation extras, 2 its
        // default factory, and any other value returns the fragment's arguments. requireActivity
        // throws if the fragment has no activity.
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> {
                // Throws when the fragment has no arguments Bundle.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
        }
    }
}
