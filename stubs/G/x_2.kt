// Stands in for Jetpack Compose (androidx.compose.foundation.lazy), obfuscated: G.x_2 is
// LazyListScope (static b: item(content) with no key or content type), G.j the scope that lazy
// lists build into (p: items(count, key, contentType, itemContent)).
@file:Suppress("ClassName")

package G

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListScopeImpl
import androidx.compose.runtime.internal.ComposableLambda

interface x_2 : LazyListScope {
    companion object {
        @JvmStatic
        fun b(scope: x_2, content: ComposableLambda) {
            scope.item(null, null) { content.invoke(this) }
        }
    }
}

open class j : LazyListScopeImpl(), x_2 {
    fun p(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
        items(count, key, contentType) { index -> itemContent.invoke(this, index) }
    }
}
