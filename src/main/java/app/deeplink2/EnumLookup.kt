package app.deeplink2

// Finds the entry whose value equals the given string in lower case, or null if none does.
public fun fromValue(value: String): DeepLinkType? =
    DeepLinkType.entries.find { it.value == value.lowercase() }
