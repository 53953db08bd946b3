// Stands in for kotlin-reflect's LazyJavaResolverContext under the name resolve.ResolutionContext: the
// components, the type-parameter resolver and the lazily computed default type qualifiers.
package resolve

class ResolutionContext(
    val components: resolution.ResolutionComponents,
    val resolver: resolution.TypeResolver,
    private val delegateForDefaultTypeQualifiers: Lazy<Any?>
) {
    val defaultTypeQualifiers: Any? get() = delegateForDefaultTypeQualifiers.value
}
