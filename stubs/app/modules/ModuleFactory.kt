// Stands in for Hilt's ApplicationContextModule under the name the app's component uses: it holds
// the application context that the component's bindings are built with.
package app.modules

import android.content.Context

open class ModuleFactory(@JvmField val context: Context)
