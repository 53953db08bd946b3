// Stands in for kotlin-reflect's KTypeImpl (TypeArgumentResolver: a KType over a resolved type and its
// Java type computation) and KotlinReflectionInternalError (ResolutionError) under the names the tree uses.
package meta.descriptor

import app.types.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class TypeArgumentResolver(val type: TypeInfo, private val computeJavaType: (() -> Type)?) : KType {
    val javaType: Type? get() = computeJavaType?.invoke()
    override val classifier: KClassifier? get() = null
    override val arguments: List<KTypeProjection> get() = emptyList()
    override val isMarkedNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
}

class ResolutionError(message: String) : Error(message)
