// Stands in for Hilt's EntryPoints.get under the name the compiled view-model factory uses
// (app.entrypoint.EntryPointAccess.lookup(entryPoint, component)): hands on to the Hilt stand-in.
package app.entrypoint

import dagger.hilt.EntryPoints

object EntryPointAccess {
    @JvmStatic
    fun <T> lookup(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)
}
