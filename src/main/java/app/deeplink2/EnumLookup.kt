package app.deeplink2

/** ModuleType's companion (the compiled enum holds it as ModuleType.Companion). */
class EnumLookup {
// Finds the entry whose value equals the given string in lower case, or null if none does.
public fun fromValue(value: String): ModuleType? =
    ModuleType.entries.find { it.value == value.lowercase() }
}
