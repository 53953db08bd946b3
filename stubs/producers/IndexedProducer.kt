// Stands in for a merged lambda class of the copied kotlin-reflect code under the name
// producers.IndexedProducer; kinds 27 and 28 are the lazy default type qualifiers of a child resolver
// context (LazyJavaResolverContext.childForClassOrPackage / copyWithNewDefaultTypeQualifiers:
// computeNewDefaultTypeQualifiers of the declaration's or the added annotations). No qualifier-default
// annotations are read here, so the child keeps its parent's defaults.
package producers

class IndexedProducer(private val kind: Int, private val context: Any?, private val source: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27, 28 -> (context as resolve.ResolutionContext).defaultTypeQualifiers
        else -> throw UnsupportedOperationException("IndexedProducer kind $kind")
    }
}
