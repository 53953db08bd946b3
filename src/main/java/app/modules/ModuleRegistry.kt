package app.modules

import app.registration.ModuleEntry

/** The modules registered with the app, in the order they were registered. */
class ModuleRegistry {
    val entries = ArrayList<ModuleEntry>()

    fun register(entry: ModuleEntry) {
        entries.add(entry)
    }
}

/** The module every registry starts with (SharedHelpers.registerDefaultModules). */
class DefaultModule
