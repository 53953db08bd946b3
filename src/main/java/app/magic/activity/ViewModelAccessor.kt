/*
 * Returns the activity's default view model factory, view model store or creation extras, chosen
 * by the kind given at construction.
 */
package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlin.jvm.functions.Function0

// Supplies the activity's view model factory, store or creation extras, selected by kind
class ViewModelAccessor(
    private val activity: MagicBaseActivity,
    private val kind: Int,
) : Function0<Any> {
    /**
     * The three values repeat in order: kind 7 gives 7 mod 3 = 1, the store; any kind above 10 or
     * below 0 gives the extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        5 -> activity.defaultViewModelCreationExtras
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.defaultViewModelProviderFactory
        10 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
