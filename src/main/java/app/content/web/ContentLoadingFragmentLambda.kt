/*
 * Supplies lazily requested values for the loading fragment by kind: 0 gives the activity's
 * view-model store, 1 its creation extras and 2 its factory, while any other kind gives the
 * fragment's arguments and throws when those are null.
 */
package app.content.web

import com.elvalin.magic.home.presentation.view.content.ContentLoadingFragment

class ContentLoadingFragmentLambda(private val fragment: ContentLoadingFragment, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

        }
    }

}
