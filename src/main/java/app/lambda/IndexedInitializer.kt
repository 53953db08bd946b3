package app.lambda

import app.search2.ProductSearchRepository
import com.elvalin.utils.search.AlgoliaSearch

/**
 * A lazy initializer whose [kind] decides what it makes. Kind 9 (ValueHolder kind 26, the
 * product search holder): the product search repository over the Algolia client.
 */
class IndexedInitializer(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        9 -> ProductSearchRepository(AlgoliaSearch())
        else -> throw IllegalStateException("IndexedInitializer kind $kind")
    }
}
