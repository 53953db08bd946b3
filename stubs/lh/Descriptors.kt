// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. lh.b_2 CallableMemberDescriptor, lh.v_2 FunctionDescriptor, lh.k_2 ConstructorDescriptor,
// lh.f_2 ClassDescriptor, lh.d_2 CallableDescriptor, lh.O_2/Y_2 property/variable, lh.l_2/i_2 classifiers.
@file:Suppress("ClassName")

package lh

interface b_2 {
    /** containingDeclaration */
    fun t_3(): Any?

    /** original */
    fun a(): Any?
}

interface ReceiverParameter {
    val type: ai.x_2
}

/** CallableDescriptor: b1 extensionReceiverParameter, W0 dispatchReceiverParameter. */
interface d_2 : b_2 {
    /** extensionReceiverParameter */
    fun b1(): ReceiverParameter?

    /** dispatchReceiverParameter */
    fun W0(): ReceiverParameter?

    /** name */
    val name: Jh.g_2 get() = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** valueParameters */
    fun L0(): List<*> = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** overriddenDescriptors */
    fun v(): Collection<*> = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}

/** PropertyDescriptor */
interface O_2 : d_2

/** VariableDescriptor */
interface Y_2 : d_2

/** ClassifierDescriptor (a declaration): t_3 its containingDeclaration. */
interface l_2 {
    fun t_3(): l_2? = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}

/** PackageFragmentDescriptor */
interface G_2 : l_2

/** ClassifierDescriptorWithTypeParameters */
interface i_2 : l_2

interface v_2 : d_2 {
    /** valueParameters */
    override fun L0(): List<*>

    val returnType: ai.x_2?
}

interface k_2 : v_2

interface f_2 : i_2 {
    val name: Jh.g_2

    /** defaultType */
    fun A(): ai.x_2

    /** constructors */
    fun T(): Collection<*> = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** declaredTypeParameters */
    fun D(): List<*> = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")

    /** unsubstitutedInnerClassesScope */
    fun w1(): ClassifierScope = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}

/** A member scope: a(name, location) is getContributedClassifier. */
interface ClassifierScope {
    fun a(name: Jh.g_2, location: th.d_2): l_2?
}

/** TypeParameterDescriptor: N typeConstructor, A defaultType. */
interface V_2 : l_2 {
    fun N(): Any?

    fun A(): ai.x_2
}
