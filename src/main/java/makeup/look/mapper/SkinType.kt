package makeup.look.mapper

/** The skin type a user picks in their profile; [value] is the stored / sent form, NONE when unset. */
enum class SkinType(val value: String) {
    NONE(""),
    NORMAL("normal"),
    DRY("dry"),
    OILY("oily"),
    COMBINATION("combination");

    companion object
}
