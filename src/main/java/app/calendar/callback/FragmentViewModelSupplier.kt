/*
 * Supplies, on demand, one of several objects taken from the fragment's host activity or from the
 * fragment's own arguments, chosen by kind.
 */
package app.calendar.callback

import androidx.fragment.app.Fragment
import com.elvalin.magic.home.presentation.view.calendar.CalendarVideoFragment

// kind 0..2 supply the activity's view-model store, creation extras and factory; otherwise the fragment's arguments.
class FragmentViewModelSupplier(
    val fragment: CalendarVideoFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // requireActivity throws when the fragment is not attached to an activity, so calling
        // invoke before attachment fails here.
        0 -> (fragment as Fragment).requireActivity().viewModelStore
        1 -> (fragment as Fragment).requireActivity().defaultViewModelCreationExtras
        2 -> (fragment as Fragment).requireActivity().defaultViewModelProviderFactory
        else -> {
            val f = fragment as Fragment
            f.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
