/*
 * Lays out a three-part row inside a ConstraintLayout. The first element is centred at the top,
 * the third is linked to the second, and the second sits between the first and the third through
 * PairConstraintBlock. Each MutableState is read through value during composition, so a change in
 * any of them recomposes this row.
 */
package app.renteRel.ui

import G.G_2
import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import colors.RowColors
import constraints.RefConstraintBlock
import selection.SelectedItem

@Composable
internal fun ConstraintLayoutScope.RenteRelRow(
    selectedIndex: Int,
    onActionClick: () -> Unit,
    style: G_2,
    content: @Composable () -> Unit,
    colors: RowColors,
    countState: MutableState<Int>,
    visibleState: MutableState<Boolean>,
    selectedItemState: MutableState<SelectedItem>
) {
    // The third element's constraint names the second ref before the second is placed, because
    // ConstraintLayout resolves refs regardless of call order.
    val (first, second, third) = createRefs()
    b_2.i(
        selectedIndex,
        countState.value,
        Modifier.constrainAs(first, ConstraintBlock.CENTER)
    )
    b_2.f(
        onActionClick,
        Modifier
            .constrainAs(third, RefConstraintBlock(second, 5))
            .padding(16.dp),
        visibleState.value
    )
    b_2.g(
        Modifier.constrainAs(second, PairConstraintBlock(first, third, 0)),
        style,
        selectedItemState.value,
        content,
        colors
    )
}
