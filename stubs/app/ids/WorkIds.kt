// Stands in for WorkManager's WorkSpecKt.generationalId: a worker's spec here is already its generational id.
package app.ids

import app.preferences.GenerationalWorkId

object WorkIds {
    @JvmStatic
    fun generationalId(spec: GenerationalWorkId): GenerationalWorkId = spec
}
