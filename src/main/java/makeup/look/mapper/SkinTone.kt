package makeup.look.mapper

/** The skin tone a user picks in their profile; [value] is the stored / sent form, NONE when unset. */
enum class SkinTone(val value: String) {
    NONE(""),
    FAIR("fair"),
    LIGHT("light"),
    MEDIUM("medium"),
    DEEP("deep");

    companion object
}
