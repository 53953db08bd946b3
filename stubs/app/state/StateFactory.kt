// Stand-in for Compose's mutableStateOf under the name app.state.StateFactory.newState: a snapshot
// state of the given value (structural equality), typed as the tree's ContentItem<T>.
package app.state

import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.structuralEqualityPolicy
import app.bridge.ContentItem

object StateFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> newState(value: T): ContentItem<T> =
        SnapshotMutableStateImpl(value, structuralEqualityPolicy<Any?>()) as ContentItem<T>
}
