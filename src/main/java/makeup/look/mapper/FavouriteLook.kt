package makeup.look.mapper

/**
 * The look a user picks in the favourite-look quiz; value is the string kept in the user's look
 * (MyLook.favouriteLook) and in the settings store.
 */
enum class FavouriteLook(val value: String) {
    SUPERMODEL("supermodel"),
    GOLDEN_GODDESS("golden-goddess"),
    UPTOWN_GIRL("uptown-girl"),
    SOPHISTICATE("sophisticate"),
    ROCK_CHICK("rock-chick"),
    BELLA_SOFIA("bella-sofia"),
    BOMBSHELL("bombshell"),
    VINTAGE_VAMP("vintage-vamp"),
    QUEEN_OF_GLOW("queen-of-glow"),
    REBEL("rebel"),
    NONE("");

    companion object
}
