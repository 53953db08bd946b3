// Stand-in for kotlin-reflect's StandardNames.FqNames (the fully qualified names used here).
package standard

object FqNames {
    @JvmField
    val annotationRetention = "kotlin.annotation.Retention"

    @JvmField
    val annotationTarget = "kotlin.annotation.Target"
}
