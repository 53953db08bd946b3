package app.systemui

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.di.BaseActivity

/**
 * The system-bar helper of the launcher, media and onboarding activities: the window draws behind
 * the bars, and the activity's status- and navigation-bar views ([BaseActivity.getSystemUiViews])
 * take the colours asked for (a null colour hides the view).
 */
class SystemUiManager(val activity: BaseActivity, val root: View) {
    val insetsController = WindowInsetsControllerCompat(activity.window, root)

    init {
        // The window's decor is made first (as reading decorView does on a device), so the bars'
        // controller exists before the activity sets its content.
        activity.window.decorView
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    fun setSystemUi(
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        statusBarColor: Int?,
        navigationBarColor: Int?,
        onApplied: Function2<*, *, *>?,
    ) {
        setLightBars(lightStatusBar, lightNavigationBar)
        val views = activity.getSystemUiViews() ?: return
        paint(views.statusBar, statusBarColor)
        paint(views.navigationView, navigationBarColor)
    }

    /** The same as [setSystemUi]: content is laid out behind the bars. */
    fun fitSystemUi(
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        statusBarColor: Int?,
        navigationBarColor: Int?,
        onApplied: Function2<*, *, *>?,
    ) = setSystemUi(lightStatusBar, lightNavigationBar, statusBarColor, navigationBarColor, onApplied)

    fun setLightBars(lightStatusBar: Boolean, lightNavigationBar: Boolean = lightStatusBar) {
        if (insetsController.isAppearanceLightStatusBars != lightStatusBar) {
            insetsController.isAppearanceLightStatusBars = lightStatusBar
        }
        if (insetsController.isAppearanceLightNavigationBars != lightNavigationBar) {
            insetsController.isAppearanceLightNavigationBars = lightNavigationBar
        }
    }

    private fun paint(view: View, color: Int?) {
        view.background = color?.let(::ColorDrawable)
        view.visibility = if (color != null) View.VISIBLE else View.GONE
    }

    /** [setSystemUi] in the screens' call forms; [onApplied] runs once the bars are set. */
    fun configure(
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        statusBarColor: Int?,
        navigationBarColor: Int?,
        onApplied: (() -> Unit)?,
    ) {
        setSystemUi(lightStatusBar, lightNavigationBar, statusBarColor, navigationBarColor, null)
        onApplied?.invoke()
    }

    fun configureSystemBars(
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        statusBarColor: Int?,
        navigationBarColor: Int?,
        onApplied: (() -> Unit)?,
    ) = configure(lightStatusBar, lightNavigationBar, statusBarColor, navigationBarColor, onApplied)

    fun applySystemBarColors(
        lightStatusBar: Boolean,
        lightNavigationBar: Boolean,
        statusBarColor: Int?,
        navigationBarColor: Int?,
        onApplied: (() -> Unit)?,
    ) = configure(lightStatusBar, lightNavigationBar, statusBarColor, navigationBarColor, onApplied)
}
