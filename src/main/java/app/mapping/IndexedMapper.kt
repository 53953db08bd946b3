package app.mapping

/**
 * One of the compiled app's merged mapper classes; [kind] picks its mapping (11: the calendar
 * source's response mapper). The data source keeps it; no call reads it yet.
 */
class IndexedMapper(@JvmField val kind: Int)
