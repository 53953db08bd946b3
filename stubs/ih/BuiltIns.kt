// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. ih.h_2 is KotlinBuiltIns (e the unit name, C isConstructedFromGivenClass), ih.n_2 its names.
@file:Suppress("ClassName")

package ih

class h_2 private constructor() {
    companion object {
        @JvmField
        val e: Jh.g_2 = Jh.g_2("Unit", false)

        @JvmStatic
        fun C(type: ai.x_2, fqName: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

        /** isPrimitiveType */
        @JvmStatic
        fun E(type: ai.x_2): Boolean = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

        /** isBuiltIn(descriptor) */
        @JvmStatic
        fun y(descriptor: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
    }
}

class n_2 private constructor() {
    companion object {
        /** kotlin.Unit */
        @JvmField
        val d: Any = "kotlin.Unit"
    }
}
