/*
 * Supplies one of four values from the fragment, chosen by index. Indexes 0 to 2 give the host
 * activity's ViewModel store, creation extras and factory, and any other index gives the
 * fragment's argument Bundle.
 */
package app.learn.nav

import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment
import kotlin.jvm.internal.Lambda

class ContentsListingPageLambda(val fragment: LearnContentsListingPageFragment, val index: Int) : Lambda<Any>(0), () -> Any {

	override fun invoke(): Any {
		return when (index) {
			0 -> fragment.requireActivity().viewModelStore
			1 -> fragment.requireActivity().defaultViewModelCreationExtras
			2 -> fragment.requireActivity().defaultViewModelProviderFactory
			else -> {
				// Indexes above 2, and negative ones, land here. requireActivity is not called on
				// this path, but a fragment with no arguments throws.
				val arguments = fragment.arguments
				if (arguments == null) {
					throw IllegalStateException("Fragment $fragment has null arguments")
				}
				arguments
			}
		}
	}
}
