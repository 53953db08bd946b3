package app.mapping.core

/** The calendar source's request mapper. The data source keeps it; no call reads it yet. */
class DefaultMapper
