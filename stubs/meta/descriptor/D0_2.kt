// Stands in for kotlin-reflect's UtilKt (not served as such) under the obfuscated name
// meta.descriptor.D0_2: j is toJavaClass(classDescriptor). Nothing in the app builds descriptors.
@file:Suppress("ClassName")

package meta.descriptor

object D0_2 {
    @JvmStatic
    fun j(descriptor: lh.f_2): Class<*>? = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}
