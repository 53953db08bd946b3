// Stands in for kotlin-reflect's type model (kotlin.reflect.jvm.internal.impl.types, not served as such)
// under the names app.dispatch6.DeferredAction uses: TypeInfo (a KotlinType's arguments), ProjectionInfo
// (a TypeProjection), Variance, ReceiverTypeHolder (TypeSubstitutor.create over a type), ResolverHolder
// (a lazily wrapped type: its computation) and ValueSource (a type the refiner refines).
package app.types

import app.types.checker.TypeSubstitutor

interface TypeInfo {
    fun arguments(): List<Any?>
}

interface ProjectionInfo {
    val type: TypeInfo
    fun isStarProjection(): Boolean
    fun variance(): Variance
}

enum class Variance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

class ReceiverTypeHolder private constructor(val type: Any?) {
    companion object {
        @JvmStatic
        fun create(type: Any?): ReceiverTypeHolder = ReceiverTypeHolder(type)
    }
}

class ResolverHolder(val computation: () -> Any?)

interface ValueSource {
    fun refine(refiner: TypeSubstitutor): Any?
}
