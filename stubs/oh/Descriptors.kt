// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. oh.l_2 a declaration with a name, oh.K_2 FunctionDescriptorImpl, oh.I_2 a property accessor,
// oh.S_2 / oh.T_2 ValueParameterDescriptor.
@file:Suppress("ClassName")

package oh

interface l_2 {
    val name: Jh.g_2
}

interface K_2 : lh.v_2, l_2 {
    override val name: Jh.g_2
}

interface I_2 : lh.v_2

interface S_2

interface T_2 : S_2 {
    val type: ai.x_2
}

/** ClassConstructorDescriptor: L0 is its valueParameters. */
interface s_2 {
    fun L0(): List<*>
}

/** ModuleDescriptorImpl: e is its built-ins (kh.k_2 for a JVM module); U(fqName) is getPackage. Nothing in the app builds descriptors. */
open class z_2(@JvmField val e: Any?) {
    open fun U(fqName: Jh.c_2): Any = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}

/** PackageViewDescriptor: h its member scope. */
abstract class v_2 {
    lateinit var h: lh.ClassifierScope
}
