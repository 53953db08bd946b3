// Stands in for Jetpack Compose Material 3 (androidx.compose.material3.pulltorefresh): the box
// records a node whose dismiss handler is the refresh (a run pulls by calling dismiss()).
package androidx.compose.material3.pulltorefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

interface PullToRefreshState {
    val distanceFraction: Float
}

fun rememberPullToRefreshState(): PullToRefreshState = remember {
    object : PullToRefreshState {
        override val distanceFraction: Float = 0f
    }
}

private object BoxScopeImpl : BoxScope

@Composable
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    contentAlignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    emitNode("PullToRefreshBox", modifier, {
        onDismiss = onRefresh
        properties["Refreshing"] = isRefreshing
    }) { BoxScopeImpl.content() }
}
