/*
 * Lazily yields one of the host activity's view-model pieces, or the fragment's arguments, chosen
 * by kind. The result is typed Any, so callers must cast it.
 */
package app.learn.nav

import com.elvalin.magic.learn.presentation.view.LearnVideoFullScreenFragment

class FragmentViewModelProvider(private val fragment: LearnVideoFullScreenFragment, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {

        // Kinds 0 to 2 use requireActivity, which throws when the fragment is not attached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
