// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. ki.c_2 is TypeMappingMode (a is the default mode).
@file:Suppress("ClassName")

package ki

class c_2 private constructor() {
    companion object {
        @JvmField
        val a = c_2()
    }
}
