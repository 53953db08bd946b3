// Stand-in for Hilt's EntryPointAccessors under the name the code uses (injection.ComponentAccessor):
// entryPoint(type, context) is fromApplication, the application's component as the entry point.
package injection

import android.content.Context
import dagger.hilt.EntryPoints

object ComponentAccessor {
    @JvmStatic
    fun <T> entryPoint(entryPoint: Class<T>, context: Context): T =
        EntryPoints.get(context.applicationContext, entryPoint)
}
