/*
 * Returns, by index, the host activity's view model store, creation extras or factory; indices 0–2
 * and 3–5 repeat the same three values, and higher indices give the factory.
 */
package app.account

import com.elvalin.magic.view.me.ChangePasswordFragment

class ChangePasswordViewModelSource(private val fragment: ChangePasswordFragment, private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
