package app.feature

/** Where a feature decision came from; toString gives the value reported in the decision params. */
enum class FeatureSource(private val value: String) {
    FEATURE_TEST("feature-test"),
    ROLLOUT("rollout");

    override fun toString(): String = value
}
