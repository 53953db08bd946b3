// Stands in for kotlin-reflect's descriptor internals (not served as such: the code names them under
// obfuscated packages) that the merged class app.deeplink3.AppHelpers names in its JVM-signature and
// member-scope helpers. Nothing in the app builds descriptors, so these are the types and the few
// calls those helpers make. ai.x_2 is KotlinType, ai.e0_2 TypeUtils.
@file:Suppress("ClassName")

package ai

abstract class x_2 {
    /** The type's member scope. */
    abstract fun I0(): Th.o_2

    /** constructor: the type's constructor (its classifier through t()). */
    open fun n(): TypeConstructor = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}

object e0_2 {
    /** isNullableType */
    @JvmStatic
    fun e(type: x_2): Boolean = throw UnsupportedOperationException("kotlin-reflect descriptors are not built here")
}

/** TypeConstructor: t() is declarationDescriptor. */
interface TypeConstructor {
    fun t(): lh.l_2?
}

/** TypeSubstitution (the result of a substitution by constructors). */
open class P_2(@JvmField val map: Map<*, *>)

/** TypeConstructorSubstitution's companion (b). */
class Q_2 private constructor() {
    companion object {
        @JvmField
        val b: Q_2 = Q_2()
    }
}

/** TypeConstructorSubstitution.Companion.createByConstructorsMap (f). */
object e_2 {
    @JvmStatic
    fun f(companion: Q_2, map: Map<*, *>): P_2 = P_2(map)
}

/** TypeProjectionImpl: [type] projected invariantly (what TypeUtils.asTypeProjection gives). */
class TypeProjection(@JvmField val type: x_2)
