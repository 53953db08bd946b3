package makeup.look.mapper

/**
 * The skin type a user picks in the skincare-routine quiz; value is the string kept in the user's look
 * (MyLook.skinType) and in the settings store.
 */
enum class SkinType(val value: String) {
    DRY("dry"),
    OILY("oily"),
    COMBINATION("combination"),
    NORMAL("normal"),
    NONE("");

    companion object
}
