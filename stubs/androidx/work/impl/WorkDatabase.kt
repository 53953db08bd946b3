// Stand-in for androidx.work.impl.WorkDatabase (a RoomDatabase) and its generated WorkDatabase_Impl:
// b() assertNotMainThread, c() beginTransaction, p() setTransactionSuccessful, k() endTransaction, over
// an SQLite database; workSpecDao() and dependencyDao() read its WorkSpec and Dependency tables.
package androidx.work.impl

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Looper

abstract class WorkDatabase(@JvmField val database: SQLiteDatabase) {
    fun b() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.")
        }
    }
    fun c() = database.beginTransaction()
    fun p() = database.setTransactionSuccessful()
    fun k() = database.endTransaction()
    fun query(sql: String, args: Array<String?>): Cursor = database.rawQuery(sql, args)

    /** The DAOs over the WorkSpec and Dependency tables. */
    fun workSpecDao(): androidx.work.impl.model.WorkSpecDao = androidx.work.impl.model.WorkSpecDao(database)

    fun dependencyDao(): androidx.work.impl.model.DependencyDao = androidx.work.impl.model.DependencyDao(database)
}

open class WorkDatabase_Impl(database: SQLiteDatabase) : WorkDatabase(database)
