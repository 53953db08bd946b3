// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. Mh.d_2 is DescriptorUtils (o: whether a descriptor is local).
@file:Suppress("ClassName")

package Mh

object d_2 {
    @JvmStatic
    fun o(descriptor: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}
