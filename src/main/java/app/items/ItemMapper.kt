package app.items

import app.prefs.sync.SettingsRepository

/**
 * The hero carousel's result handling: a failed answer's status reaches [errorHandler], the settings
 * the login flags are kept in.
 */
class ItemMapper(val errorHandler: SettingsRepository)
