package observers

import android.view.View
import android.widget.Button
import app.click.ClickRouter
import app.featureflags.FeatureFlags
import com.elvalin.magic.view.KillSwitchActivity

/** Observer bodies of the app's activities, by kind (the observed value is the argument). */
class DependencyKey(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The kill-switch screen: the web button shows only while the flags send users to the web.
            1 -> {
                val activity = target as KillSwitchActivity
                val flags = value as FeatureFlags? ?: return
                val button = activity.binding?.second as Button? ?: return
                button.visibility = if (flags.redirectToWeb) View.VISIBLE else View.GONE
                button.setOnClickListener(ClickRouter(0, activity))
            }
            else -> throw IllegalArgumentException("DependencyKey kind $kind")
        }
    }
}
