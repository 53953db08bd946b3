// Stand-in for androidx.work's WorkSpecDao and DependencyDao over the work database's tables
// (WorkSpec: id, state; Dependency: work_spec_id, prerequisite_id), created when missing.
package androidx.work.impl.model

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.work.WorkInfo

/**
 * Each DAO creates the WorkSpec and Dependency tables when it is constructed, and gives WorkSpec
 * only three columns. In WorkManager the tables come from the Room database's schema, not from its
 * DAOs.
 */
private fun SQLiteDatabase.ensureTables() {
    execSQL("CREATE TABLE IF NOT EXISTS WorkSpec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL, worker_class_name TEXT)")
    execSQL("CREATE TABLE IF NOT EXISTS Dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))")
}

class WorkSpecDao(private val db: SQLiteDatabase) {
    init {
        db.ensureTables()
    }

    fun getState(id: String): WorkInfo.State? =
        db.rawQuery("SELECT state FROM WorkSpec WHERE id = ?", arrayOf(id)).use { c ->
            if (c.moveToFirst()) WorkInfo.State.values()[c.getInt(0)] else null
        }

    fun setState(state: WorkInfo.State, id: String): Int {
        val values = ContentValues()
        values.put("state", state.ordinal)
        return db.update("WorkSpec", values, "id = ?", arrayOf(id))
    }

    fun setCancelledState(id: String): Int {
        val values = ContentValues()
        values.put("state", WorkInfo.State.CANCELLED.ordinal)
        return db.update("WorkSpec", values, "id = ? AND state NOT IN (?, ?, ?)", arrayOf(
            id, WorkInfo.State.SUCCEEDED.ordinal.toString(), WorkInfo.State.FAILED.ordinal.toString(),
            WorkInfo.State.CANCELLED.ordinal.toString()
        ))
    }

    fun insertWorkSpec(id: String, state: WorkInfo.State, workerClassName: String?) {
        val values = ContentValues()
        values.put("id", id)
        values.put("state", state.ordinal)
        values.put("worker_class_name", workerClassName)
        db.insertWithOnConflict("WorkSpec", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

class DependencyDao(private val db: SQLiteDatabase) {
    init {
        db.ensureTables()
    }

    fun getDependentWorkIds(id: String): List<String> =
        db.rawQuery("SELECT work_spec_id FROM Dependency WHERE prerequisite_id = ?", arrayOf(id)).use { c ->
            val ids = ArrayList<String>()
            while (c.moveToNext()) ids.add(c.getString(0))
            ids
        }

    fun insertDependency(workSpecId: String, prerequisiteId: String) {
        val values = ContentValues()
        values.put("work_spec_id", workSpecId)
        values.put("prerequisite_id", prerequisiteId)
        db.insertWithOnConflict("Dependency", null, values, SQLiteDatabase.CONFLICT_IGNORE)
    }
}
