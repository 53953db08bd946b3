// Stands in for Material's SwipeToDismiss (androidx.compose.material: state, modifier, directions,
// dismissThresholds, background, dismissContent) under the names app.scaffold.ScaffoldLambda's kind 0
// (its restart lambda) calls it by: ContentState is the DismissState, here the Material 3 stand-in's
// SwipeToDismissBoxState, and Content hands on to the Material 3 stand-in's SwipeToDismissBox (the
// directions named allow their swipe; thresholds are not used, nothing is dragged here).
package app.scaffold

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composer

typealias ContentState = SwipeToDismissBoxState

object ContentHost {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(
        state: ContentState,
        modifier: o0.p_2,
        directions: Set<*>,
        dismissThresholds: Function1<*, *>,
        background: Vg.l_2,
        dismissContent: j0.b_2,
        composer: Composer,
        changed: Int,
    ) = SwipeToDismissBox(
        state,
        { background.invoke(this, composer, 0) },
        modifier,
        enableDismissFromStartToEnd = SwipeToDismissBoxValue.StartToEnd in directions,
        enableDismissFromEndToStart = SwipeToDismissBoxValue.EndToStart in directions,
    ) { dismissContent.invoke(this, composer, 0) }
}
