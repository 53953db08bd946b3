// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. Lh.o_2 is DescriptorRendererOptionsImpl (a: locked), Lh.j the renderer built from them.
@file:Suppress("ClassName")

package Lh

class o_2 {
    @JvmField
    var a: Boolean = false
}

class j(val options: o_2)
