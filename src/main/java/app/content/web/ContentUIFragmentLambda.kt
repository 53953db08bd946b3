/*
 * Does the same lookup as the loading fragment's: kinds 0 to 2 return the activity's view-model
 * store, creation extras and factory, and other kinds return the content fragment's arguments or
 * throw if they are null.
 */
package app.content.web

import com.elvalin.magic.home.presentation.view.content.ContentUIFragment

class ContentUIFragmentLambda(private val fragment: ContentUIFragment, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

        }
    }

}
