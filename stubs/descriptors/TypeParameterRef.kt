// Stand-in for kotlin-reflect's TypeParameterDescriptor under the name the type eraser uses; a
// class declaration (ClassRef) is the ClassDescriptor stand-in.
package descriptors

import types.TypeRef

open class TypeParameterRef(private val index: Int, private val upperBounds: List<TypeRef>) {
    fun getIndex(): Int = index

    fun getUpperBounds(): List<TypeRef> = upperBounds
}

typealias ClassRef = ClassDescriptor
