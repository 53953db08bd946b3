// Stands in for Media3's maker of the SurfaceSyncGroup (API 34) that syncs the player surface with its window.
package app.tasks

import android.window.SurfaceSyncGroup

object SurfaceSyncGroups {
    @JvmStatic
    fun create(): SurfaceSyncGroup = SurfaceSyncGroup("exo-sync")
}
