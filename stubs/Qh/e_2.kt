// Stands in for kotlin-reflect's DescriptorUtilsKt (not served as such) under the obfuscated name
// Qh.e_2: f is classId, c fqNameSafe. Nothing in the app builds descriptors, so the calls refuse.
@file:Suppress("ClassName")

package Qh

object e_2 {
    @JvmStatic
    fun f(descriptor: lh.i_2): Any? = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    @JvmStatic
    fun c(descriptor: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}
