// Stand-in for androidx.room.RoomSQLiteQuery: an SQL text with positional (1-based) bound arguments.
package roomquery

class RoomQuery private constructor(@JvmField val argCount: Int, @JvmField val sql: String) {
    @JvmField val args = arrayOfNulls<Any?>(argCount + 1)

    fun bindText(index: Int, value: String) { args[index] = value }
    fun bindNumber(index: Int, value: Long) { args[index] = value }
    fun bindNull(index: Int) { args[index] = null }
    fun bindArgs(): Array<String?> = Array(argCount) { args[it + 1]?.toString() }
    /**
     * Only clears the arguments here, whereas Room's release also returns the query to a shared
     * pool.
     */
    fun release() { args.fill(null) }

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String) = RoomQuery(argCount, sql)
    }
}
