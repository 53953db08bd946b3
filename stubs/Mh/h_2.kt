// Stands in for kotlin-reflect's inline-class helpers (InlineClassesUtilsKt, not served as such) under
// the obfuscated name Mh.h_2, for the value-class helpers of app.compose.util.ComposeHelpers. Nothing
// in the app builds descriptors, so the calls refuse.
@file:Suppress("ClassName")

package Mh

object h_2 {
    private fun none(): Nothing = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** isGetterOfUnderlyingPropertyOfValueClass */
    @JvmStatic
    fun a(descriptor: lh.v_2): Boolean = none()

    /** isValueClass */
    @JvmStatic
    fun b(descriptor: lh.l_2): Boolean = none()

    /** needsMfvcFlattening / isValueClassType */
    @JvmStatic
    fun c(type: ai.x_2): Boolean = none()

    /** isUnderlyingPropertyOfValueClass */
    @JvmStatic
    fun d(descriptor: lh.Y_2): Boolean = none()

    /** unsubstitutedUnderlyingType */
    @JvmStatic
    fun f(type: ai.x_2): ai.x_2? = none()
}
