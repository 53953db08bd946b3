package makeup.look.mapper

/** The favourite iconic look a user picks in their profile; [value] is the stored / sent form, NONE when unset. */
enum class FavouriteLook(val value: String) {
    NONE(""),
    BELLA_SOFIA("bella-sofia"),
    BOMBSHELL("bombshell"),
    GOLDEN_GODDESS("golden-goddess"),
    QUEEN_OF_GLOW("queen-of-glow"),
    REBEL("rebel"),
    ROCK_CHICK("rock-chick"),
    SOPHISTICATE("sophisticate"),
    SUPERMODEL("supermodel"),
    UPTOWN_GIRL("uptown-girl"),
    VINTAGE_VAMP("vintage-vamp");

    companion object
}
