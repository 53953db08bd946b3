package observers

import androidx.lifecycle.Observer
import com.elvalin.magic.view.me.ChangePasswordFragment

/**
 * A screen's observer; [kind] selects the body and the type [target] is cast to.
 * 2: the change-password screen, after the password changed, goes back once the session changes.
 */
class IndexedObserver(@JvmField val kind: Int, @JvmField val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> (target as ChangePasswordFragment).navigateBack()
            else -> {}
        }
    }
}
