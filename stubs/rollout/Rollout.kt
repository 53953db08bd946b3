// Stand-in for Firebase Crashlytics' RolloutAssignment (RolloutEntry) and the rollout/variant pair it
// carries (RolloutVariantInfo).
package rollout

data class RolloutVariantInfo(val rolloutId: String, val variantId: String)

data class RolloutEntry(
    val rolloutVariant: RolloutVariantInfo?,
    val parameterKey: String?,
    val parameterValue: String?,
    val templateVersion: Long?,
)
