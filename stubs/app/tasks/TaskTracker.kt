// Stand-in for a Play services holder of pending task registrations and the lock guarding them.
package app.tasks

import app.listeners.Registration

class TaskTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingTasks: MutableSet<Registration> = HashSet()
}
