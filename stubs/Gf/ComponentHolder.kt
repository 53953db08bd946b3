// Stands in for Hilt's GeneratedComponentManager as the application implements it (Gf): component()
// hands out the application's component, and entry-point lookups reach it through
// generatedComponent().
package Gf

import dagger.hilt.internal.GeneratedComponentManager

interface ComponentHolder : GeneratedComponentManager<Any> {
    fun component(): Any

    override fun generatedComponent(): Any = component()
}
