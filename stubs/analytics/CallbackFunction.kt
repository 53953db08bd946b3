// Stand-in for SQLiteEventStore's transaction lambdas (analytics.CallbackFunction): kind 19 loads the
// active transport contexts.
package analytics

import android.database.sqlite.SQLiteDatabase
import runtime.DeliveryContext

class CallbackFunction(val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        val contexts = ArrayList<DeliveryContext>()
        db.rawQuery("SELECT distinct backend_name, priority, extras FROM transport_contexts", arrayOf()).use { c ->
            while (c.moveToNext()) {
                // Extras are kept as raw string bytes; the library Base64-decodes them.
                contexts.add(DeliveryContext(c.getString(0), if (c.isNull(2)) null else c.getString(2).toByteArray(), c.getInt(1)))
            }
        }
        return contexts
    }
}
