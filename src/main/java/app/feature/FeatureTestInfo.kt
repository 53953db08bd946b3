package app.feature

/** A feature decision: the experiment and variation it picked (each named by key) and its source. */
class FeatureTestInfo(
    @JvmField val experimentInfo: KeyInfo,
    @JvmField val variationInfo: KeyInfo,
    @JvmField val source: FeatureSource,
) {
    /** An experiment or a variation, as far as the decision reports it: its key. */
    class KeyInfo(@JvmField val key: String)
}
