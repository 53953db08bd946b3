package app.dispatch5

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.fragment.app.Fragment
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.ui.labels.PlayerErrorViews
import com.elvalin.magic.R

/**
 * A merged callback over three captured values; [kind] picks the body. Kind 5 observes the
 * account dashboard's notification-consent update ([first] the result LiveData, [second] the
 * dashboard, [third] its switch): the switch is disabled while the update runs; when it ends the
 * observer is removed and the switch enabled again, and a failed update shows its error.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val liveData = first as LiveData<*>
                val fragment = second as Fragment
                val switch = third as CompoundButton
                if (value is Loading<*>) {
                    switch.isEnabled = false
                    return
                }
                liveData.removeObservers(fragment.viewLifecycleOwner)
                switch.isEnabled = true
                if (value is Error) PlayerErrorViews.showError(fragment.view, value.error, R.string.generic_error)
            }
        }
    }
}
