// Stands in for the Kotlin standard library's GenericArrayTypeImpl (behind KType.javaType) under the
// obfuscated name ch.a_2: an array of a generic element type.
@file:Suppress("ClassName")

package ch

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class a_2(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType
    override fun getTypeName(): String = app.deeplink3.AppHelpers.typeToString(elementType) + "[]"
    override fun equals(other: Any?): Boolean = other is GenericArrayType && genericComponentType == other.genericComponentType
    override fun hashCode(): Int = elementType.hashCode()
    override fun toString(): String = getTypeName()
}
