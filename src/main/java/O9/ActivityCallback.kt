package O9

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.BaseActivity

/**
 * Injects an activity's members once its context is available (the compiled app's shared
 * context listener; [variant] 2 is the launcher's).
 */
class ActivityCallback(val activity: BaseActivity, val variant: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
