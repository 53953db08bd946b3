// Stands in for the Kotlin standard library's java.lang.reflect.Type implementations behind
// KType.javaType (kotlin.reflect.TypesJVMKt internals) under the obfuscated names the merged class
// app.deeplink3.AppHelpers calls: N_2 WildcardTypeImpl, H_2 ParameterizedTypeImpl, I_2
// TypeVariableImpl, K_2 the component-type step of an array class.
@file:Suppress("ClassName")

package app.deeplink3

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.KTypeParameter

class N_2(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)
    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)
    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${AppHelpers.typeToString(lowerBound)}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${AppHelpers.typeToString(upperBound)}"
        else -> "?"
    }
    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)
    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    override fun toString(): String = getTypeName()

    companion object {
        /** The star projection. */
        @JvmField
        val d = N_2(null, null)
    }
}

class H_2(private val rawType: Class<*>, private val ownerType: Type?, typeArguments: List<Type>) : ParameterizedType {
    private val typeArguments: Array<Type> = typeArguments.toTypedArray()
    override fun getRawType(): Type = rawType
    override fun getOwnerType(): Type? = ownerType
    override fun getActualTypeArguments(): Array<Type> = typeArguments
    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(AppHelpers.typeToString(ownerType)).append("$").append(rawType.simpleName)
        } else {
            append(AppHelpers.typeToString(rawType))
        }
        if (typeArguments.isNotEmpty()) typeArguments.joinTo(this, ", ", "<", ">") { AppHelpers.typeToString(it) }
    }
    override fun equals(other: Any?): Boolean = other is ParameterizedType && rawType == other.rawType &&
        ownerType == other.ownerType && typeArguments.contentEquals(other.actualTypeArguments)
    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()
    override fun toString(): String = getTypeName()
}

class I_2(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {
    override fun getName(): String = typeParameter.name
    override fun getGenericDeclaration(): GenericDeclaration =
        throw NotImplementedError("getGenericDeclaration() is not yet supported for type variables created from KType: $typeParameter")
    override fun getBounds(): Array<Type> = typeParameter.upperBounds.map { AppHelpers.toReflectType(it, true) }.toTypedArray()
    override fun getAnnotatedBounds(): Array<java.lang.reflect.AnnotatedType> = emptyArray()
    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>): T? = null
    override fun getAnnotations(): Array<Annotation> = emptyArray()
    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()
    override fun getTypeName(): String = name
    /**
     * Compares and hashes by name alone, unlike the Kotlin standard library's TypeVariableImpl,
     * whose equals and hashCode also read getGenericDeclaration() and so throw
     * NotImplementedError.
     */
    override fun equals(other: Any?): Boolean = other is TypeVariable<*> && name == other.name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = getTypeName()
}

object K_2 {
    /** An array class's component type, null for a class that is not an array. */
    @JvmField
    val a: (Class<*>) -> Class<*>? = { if (it.isArray) it.componentType else null }
}
