// Stands in for Hilt's FragmentComponentManager under its obfuscated name Ef.f_2: g() makes the
// fragment's component once from the component of the activity it is attached to (the app's
// hand-written app/di components: app.di.FragmentComponentFactory); b(context) is findActivity.
@file:Suppress("ClassName")

package Ef

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class f_2(private val fragment: Fragment) : Gf.b_2 {
    @Volatile
    private var component: Any? = null
    private val componentLock = Any()

    override fun g(): Any {
        component?.let { return it }
        synchronized(componentLock) {
            component?.let { return it }
            val host = fragment.host as? GeneratedComponentManager<*>
                ?: throw IllegalStateException(
                    "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + fragment.host?.javaClass
                )
            val created = (host.generatedComponent() as app.di.FragmentComponentFactory).fragmentComponent(fragment)
            component = created
            return created
        }
    }

    companion object {
        @JvmStatic
        fun b(context: Context): Activity = FragmentComponentManager.findActivity(context)
    }
}
