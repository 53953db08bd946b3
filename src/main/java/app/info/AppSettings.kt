package app.info

/** The settings (files) part of an AppInfo report. */
open class AppSettings
