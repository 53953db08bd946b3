package app.mapping.parsing

/**
 * One of the compiled app's merged parser classes; [kind] picks its parsing (1: the content
 * source's item mapper). The data source keeps it; no call reads it yet.
 */
class SelectorParser(@JvmField val kind: Int)
