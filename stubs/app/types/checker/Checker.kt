// Stands in for kotlin-reflect's KotlinTypeRefiner (TypeSubstitutor: refine hands a type back as it is)
// and a lazily computed supertype list (LazyHolder) under the names app.dispatch6.DeferredAction uses.
package app.types.checker

open class TypeSubstitutor {
    open fun refine(type: Any?): Any? = type
}

class LazyHolder(val lazyItems: Lazy<List<Any?>?>)
