// Stand-in for kotlin-reflect's type model (kotlin.reflect.jvm.internal.impl.types: KotlinType,
// UnwrappedType, SimpleType, FlexibleType, TypeConstructor, TypeProjection, StarProjectionImpl,
// TypeSubstitutor, Variance, TypeUtils) under the alias package types, as far as the type-parameter
// eraser uses it: a type is a constructor with argument projections.
package types

import descriptors.TypeParameterRef
import erasure.ErasureAttributes

enum class Variance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE,
}

/** A type's constructor: what declares it and its type parameters. */
open class TypeConstructorRef(
    private val declaration: Any?,
    private val parameters: List<TypeParameterRef> = emptyList(),
) {
    fun getDeclarationDescriptor(): Any? = declaration

    fun getParameters(): List<TypeParameterRef> = parameters
}

abstract class TypeRef {
    abstract fun getConstructor(): TypeConstructorRef

    /** getConstructor under the name the captured-type approximation (type.approximation) calls. */
    fun typeKey(): TypeConstructorRef = getConstructor()

    abstract fun getArguments(): List<TypeProjectionRef>

    abstract fun unwrap(): UnwrappedTypeRef
}

abstract class UnwrappedTypeRef : TypeRef() {
    override fun unwrap(): UnwrappedTypeRef = this
}

/** A type of a constructor with arguments. */
open class SimpleTypeRef(
    private val constructor: TypeConstructorRef,
    private val arguments: List<TypeProjectionRef> = emptyList(),
) : UnwrappedTypeRef() {
    override fun getConstructor(): TypeConstructorRef = constructor

    override fun getArguments(): List<TypeProjectionRef> = arguments
}

/** A platform type: between its lower and upper bound. */
class FlexibleTypeRef(@JvmField val lowerBound: SimpleTypeRef, @JvmField val upperBound: SimpleTypeRef) : UnwrappedTypeRef() {
    override fun getConstructor(): TypeConstructorRef = lowerBound.getConstructor()

    override fun getArguments(): List<TypeProjectionRef> = lowerBound.getArguments()
}

open class TypeProjectionRef(private val type: TypeRef?, @JvmField val variance: Variance = Variance.INVARIANT) {
    open fun getType(): TypeRef? = type

    /** getType and isStarProjection under the names the captured-type approximation (type.approximation) calls. */
    fun type(): TypeRef? = getType()

    fun isWildcard(): Boolean = this is StarProjectionRef
}

/** `*` for [parameter]: stands for its first upper bound, out-projected. */
class StarProjectionRef(@JvmField val parameter: TypeParameterRef) :
    TypeProjectionRef(parameter.getUpperBounds().firstOrNull(), Variance.OUT_VARIANCE)

/** The key of one erasure: the parameter and the attributes it is erased under. */
data class ErasureKey(val typeParameter: TypeParameterRef, val typeAttr: ErasureAttributes)

/** Replaces types by the projections a substitution maps them to. */
class TypeSubstitutor(private val substitution: Map<TypeRef, TypeProjectionRef>) {
    class Substitution(private val map: Map<TypeRef, TypeProjectionRef>) {
        fun get(type: TypeRef?): TypeProjectionRef? = map[type]
    }

    fun getSubstitution(): Substitution = Substitution(substitution)

    /** [type] with its mapped projection's type, or itself when unmapped. */
    fun safeSubstitute(type: TypeRef, variance: Variance): TypeRef = substitution[type]?.getType() ?: type

    companion object {
        /** TypeSubstitutor.EMPTY: substitutes nothing. */
        @JvmField
        val DEFAULT = TypeSubstitutor(emptyMap())
    }
}

object TypeUtils {
    /** [type] with its arguments replaced. */
    @JvmStatic
    fun replace(type: SimpleTypeRef, arguments: List<TypeProjectionRef>): SimpleTypeRef =
        SimpleTypeRef(type.getConstructor(), arguments)

    /** The erased type carrying over the original's enhancement (none here). */
    @JvmStatic
    fun inheritEnhancement(erased: UnwrappedTypeRef, origin: UnwrappedTypeRef): UnwrappedTypeRef = erased
}

/** The eraser's options; flexibleType rebuilds a platform type from erased bounds. */
class TypeErasureSupport {
    companion object {
        @JvmStatic
        fun flexibleType(lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef): UnwrappedTypeRef =
            if (lowerBound == upperBound) lowerBound else FlexibleTypeRef(lowerBound, upperBound)
    }
}
