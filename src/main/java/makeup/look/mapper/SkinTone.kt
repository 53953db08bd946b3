package makeup.look.mapper

/**
 * The skin tone a user picks in the favourite-look quiz; value is the string kept in the user's look
 * (MyLook.skinTone) and in the settings store.
 */
enum class SkinTone(val value: String) {
    FAIR("fair"),
    LIGHT("light"),
    MEDIUM("medium"),
    DEEP("deep"),
    NONE("");

    companion object
}
