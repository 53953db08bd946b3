package app.di

import android.app.Application
import app.adapters.InterfaceAdapter
import app.compat.PlatformAdapter
import app.modules.ModuleFactory
import app.support.SupportModule
import app.util3.AppServices

/**
 * Builds the application's component (what Hilt's generated builder does for the supplier the
 * application's ComponentManager asks, R8's com.google.firebase.messaging.g_2 kind 13): the modules
 * in the order AppComponent's constructor takes them, the context module over [application].
 */
object AppComponentFactory {
    @JvmStatic
    fun create(application: Application): AppComponent = AppComponent(
        AppServices(0),
        ModuleFactory(application),
        PlatformAdapter(),
        SupportModule(),
        InterfaceAdapter(),
        AppServices(0),
        PlatformAdapter(),
        com.google.firebase.perf.util.a_2(),
        SupportModule(),
        PlatformAdapter(),
        InterfaceAdapter(),
    )
}
