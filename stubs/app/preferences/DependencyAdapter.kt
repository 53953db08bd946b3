// Stands in for WorkManager's generated Room insertion adapter of the Dependency table (inside
// DependencyDao_Impl), under the name app.preferences.MultiHelper builds it by: the statement it
// binds a Dependency's work_spec_id and prerequisite_id into.
package app.preferences

import androidx.work.impl.WorkDatabase

class DependencyAdapter(@JvmField val database: WorkDatabase, @JvmField val kind: Int) {
    fun createQuery(): String = "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

    /** Inserts one row: the work spec and the prerequisite it waits on. */
    fun insert(workSpecId: String, prerequisiteId: String) {
        database.database.execSQL(createQuery(), arrayOf<Any?>(workSpecId, prerequisiteId))
    }
}
