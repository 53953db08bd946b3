// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. Ch.l_2 is JvmType, Ch.u_2 the JvmType factory.
@file:Suppress("ClassName")

package Ch

abstract class l_2

class u_2 private constructor() {
    companion object {
        @JvmField
        val k = u_2()
    }
}
