// Stand-in for androidx.work.impl.model's WorkGenerationalId (GenerationalWorkId), SystemIdInfo
// (SystemIdRecord) and the SystemIdInfo insertion adapter, under the package the code names them in.
package app.preferences

import androidx.work.impl.WorkDatabase

data class GenerationalWorkId(@JvmField val workSpecId: String, @JvmField val generation: Int)

data class SystemIdRecord(@JvmField val workSpecId: String, @JvmField val generation: Int, @JvmField val systemId: Int)

class SystemIdInsertAdapter(private val db: WorkDatabase) {
    fun insert(record: SystemIdRecord) {
        db.database.execSQL(
            "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)",
            arrayOf<Any>(record.workSpecId, record.generation, record.systemId),
        )
    }
}
