/*
 * Supplies the host activity's ViewModel store for index 0, its default creation extras for 1, or
 * its default factory for any other index. Every call goes through requireActivity, so it throws
 * once the fragment is detached.
 */
package app.learn.nav

import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import kotlin.jvm.internal.Lambda

class LearnLandingViewModelLambda(val fragment: LearnLandingFragment, val index: Int) : Lambda<Any>(0), () -> Any {

	override fun invoke(): Any {
		return when (index) {
			0 -> fragment.requireActivity().viewModelStore
			1 -> fragment.requireActivity().defaultViewModelCreationExtras
			else -> fragment.requireActivity().defaultViewModelProviderFactory
		}
	}
}
