package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The launcher's session collectors, selected by [kind]: 0 takes the account's state (once loaded the
 * basket is observed), 1 the basket's state (the basket tab's badge shows its count); both hand the
 * value to the activity's observer callbacks.
 */
class ActivityFlowCollector(private val activity: MagicBaseActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null state means nothing was loaded yet.
        if (value == null) return
        when (kind) {
            0 -> MagicActivityCallback(activity, 2).invoke(value)
            else -> MagicActivityCallback(activity, 3).invoke(value)
        }
    }
}
