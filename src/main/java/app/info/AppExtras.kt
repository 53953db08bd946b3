package app.info

/** The extra (exit info) part of an AppInfo report. */
open class AppExtras
