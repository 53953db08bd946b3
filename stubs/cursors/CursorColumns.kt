// Stand-in for androidx.room.util.CursorUtil.getColumnIndexOrThrow (also finds a back-quoted column).
package cursors

import android.database.Cursor

object CursorColumns {
    @JvmStatic
    fun indexOrThrow(cursor: Cursor, name: String): Int {
        val index = cursor.getColumnIndex(name)
        if (index >= 0) return index
        val quoted = cursor.getColumnIndex("`$name`")
        if (quoted >= 0) return quoted
        return cursor.getColumnIndexOrThrow(name)
    }
}
