/*
 * Supplies one piece of the host activity's view-model setup, picked by kind: 0 gives the
 * ViewModelStore, 1 the default creation extras, and anything else the default factory.
 */
package app.navigation.args

import com.elvalin.magic.view.me.zalnoro.favouritelook.SelectFavouriteLookFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.s_2

class FragmentViewModelProvider(private val fragment: SelectFavouriteLookFragment, private val kind: Int) : s_2(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
