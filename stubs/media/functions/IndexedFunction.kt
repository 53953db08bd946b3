// Stand-in for the merged function class R8 made of Media3's lambdas (media.functions.IndexedFunction):
// kind 29 names an extractor by its class's simple name.
package media.functions

class IndexedFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        29 -> value?.javaClass?.simpleName
        else -> value
    }
}
