// Stands in for kotlin-reflect's LazyJavaResolverContext under the name app.java.context.ResolverScope:
// its components, type parameter resolver and the lazy default type qualifiers.
package app.java.context

class ResolverScope(
    val components: Any?,
    val typeResolver: Any?,
    val typeQualifiers: Lazy<Any?>,
) {
    val defaultQualifiers: Lazy<Any?> get() = typeQualifiers
}
