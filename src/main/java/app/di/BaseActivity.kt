package app.di

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.systemui.SystemUiManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.insets.SystemUiViews

/**
 * Base of the app's activities (Hilt-style): the activity's component comes from the
 * application's component the first time it is asked for, and [inject] runs once the context is
 * available. The system-bar helper ([systemUiManager]) is created by the subclasses in onCreate
 * from their root views; the views they colour come from [getBinding] (the
 * same views under the names [getSystemUiViews], [systemUiViews] and [binding]).
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private var activityComponent: Any? = null
    private var injected = false

    lateinit var systemUiManager: SystemUiManager

    init {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                injectOnce()
            }
        })
    }

    /** Field injection from [generatedComponent]; subclasses with injected members override it. */
    open fun inject() {}

    private fun injectOnce() {
        if (!injected) {
            injected = true
            inject()
        }
    }

    override fun generatedComponent(): Any {
        activityComponent?.let { return it }
        val holder = application as? GeneratedComponentManager<*>
            ?: throw IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + application.javaClass)
        val appComponent = holder.generatedComponent()
        val created = (appComponent as ActivityComponentFactory).activityComponent(this)
        activityComponent = created
        return created
    }

    /** View models come from the activity's component (the ones it builds) or the default factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (generatedComponent() as ViewModelFactoryOwner).viewModelFactory(super.defaultViewModelProviderFactory)

    /** The view model the activity's screens share: the web view model (flags with the kill switch, account). */
    fun sharedViewModel(): webview.WebViewModel = ViewModelProvider(this)[webview.WebViewModel::class.java]

    open fun getBinding(): SystemUiViews? = null

    open fun getSystemUiViews(): SystemUiViews? = getBinding()

    open fun systemUiViews(): SystemUiViews? = getSystemUiViews()

    fun binding(): SystemUiViews? = systemUiViews()

    /**
     * Called once the first screen's content is laid out (a toolbar or the onboarding root): the
     * window then draws behind the system bars with the bars' views coloured by the helper.
     */
    open fun showActivityMessage(view: View) {
        view.requestApplyInsets()
    }

    /** Light (dark-icon) or dark system bars for the screen shown. */
    fun setSystemBarsLight(isLight: Boolean) {
        if (::systemUiManager.isInitialized) {
            systemUiManager.setLightBars(isLight)
        } else {
            val controller = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = isLight
            controller.isAppearanceLightNavigationBars = isLight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnce()
        super.onCreate(savedInstanceState)
    }

    /** The system-bar helper under the names the screens call it by. */
    fun systemUiController(): SystemUiManager = systemUiManager

    fun windowInsetsController(): SystemUiManager = systemUiManager
}
