package app.account2

/**
 * The kind of a feature-variable decision notice (Optimizely's decision notification types, under
 * the name MothershipApi's builder uses): one variable, or all of a feature's variables. The text
 * is the notice's "type" value.
 */
enum class FeatureVariableMode(private val key: String) {
    FEATURE_VARIABLE("feature-variable"),
    ALL_FEATURE_VARIABLES("all-feature-variables");

    override fun toString(): String = key
}
