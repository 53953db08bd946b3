package app.info

/** The session part of an AppInfo report. */
open class AppPlatform
