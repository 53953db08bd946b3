package app.mapping.content

/**
 * One of the compiled app's merged mapper classes; [kind] picks its mapping (2: the content
 * source's response mapper). The data source keeps it; no call reads it yet.
 */
class ContentMapper(@JvmField val kind: Int)
