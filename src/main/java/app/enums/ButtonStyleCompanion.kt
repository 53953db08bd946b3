package app.enums

/** ButtonStyle's companion: a style from its backend value ("Primary", "Secondary", "Signup"). */
class ButtonStyleCompanion {
    /** Matching ignores case; an unknown or missing value gives no style. */
    fun fromValue(value: String?): ButtonStyle? =
        ButtonStyle.values().find { it.value.equals(value, ignoreCase = true) }
}
