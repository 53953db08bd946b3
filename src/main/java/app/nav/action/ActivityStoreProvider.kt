/*
 * A zero-argument function that returns one of the host activity's view-model objects, chosen by
 * kind. This lets view-model lookups from the home fragment be scoped to its activity rather than
 * to the fragment.
 */
package app.nav.action

import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment

class ActivityStoreProvider(
	val fragment: HomeLandingFragment,
	val kind: Int
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
	override fun invoke(): Any {
		// Kinds repeat in threes: 0, 3 and 6 give the store; 1, 4 and 7 give the creation extras;
		// 2, 5 and any other value, including negatives, give the factory. requireActivity throws
		// if the fragment is not attached.
		return when (kind) {
			0 -> {
				fragment.requireActivity().viewModelStore
			}

			1 -> {
				fragment.requireActivity().defaultViewModelCreationExtras
			}

			2 -> {
				fragment.requireActivity().defaultViewModelProviderFactory
			}

			3 -> {
				fragment.requireActivity().viewModelStore
			}

			4 -> {
				fragment.requireActivity().defaultViewModelCreationExtras
			}

			5 -> {
				fragment.requireActivity().defaultViewModelProviderFactory
			}

			6 -> {
				fragment.requireActivity().viewModelStore
			}

			7 -> {
				fragment.requireActivity().defaultViewModelCreationExtras
			}

			else -> {
				fragment.requireActivity().defaultViewModelProviderFactory
			}
		}
	}

}
