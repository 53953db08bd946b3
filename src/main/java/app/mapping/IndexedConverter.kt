package app.mapping

/**
 * One of the compiled app's merged converter classes; [kind] picks its conversion (11: the calendar
 * source's list mapper). The data source keeps it; no call reads it yet.
 */
class IndexedConverter(@JvmField val kind: Int)
