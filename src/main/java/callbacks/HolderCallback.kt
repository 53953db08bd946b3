package callbacks

import app.di.BaseActivity
import app.preferences.ContextHolder
import insets.SystemBarController
import android.view.View

/**
 * Deferred work of a [ContextHolder], picked by [id]. 20 builds the system-bar controller of the
 * activity form: the activity's window with the root view.
 */
class HolderCallback(@JvmField val id: Int, @JvmField val holder: ContextHolder) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        20 -> SystemBarController((holder.rolloutVariant as BaseActivity).window, holder.parameterKey as View)
        else -> throw IllegalStateException("Unknown holder callback $id")
    }
}
