/*
 * Lazily supplies the host activity's view-model store (index 0), default creation extras (index
 * 1) or, for any other index, its default factory.
 */
package app.alvevex

import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment

class ActivityViewModelSource(
	private val fragment: AlveVexDetailsFragment,
	private val index: Int
) : () -> Any {
	override fun invoke(): Any {
		return when (index) {
			0 -> fragment.requireActivity().viewModelStore
			1 -> fragment.requireActivity().defaultViewModelCreationExtras
			else -> fragment.requireActivity().defaultViewModelProviderFactory
		}
	}
}
