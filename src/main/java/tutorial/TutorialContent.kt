package tutorial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope

/** The label of an AR tutorial card's how-to-apply button. */
object TutorialButtonContent {
    val howToApply: @Composable RowScope.() -> Unit = { Text(stringResource(com.elvalin.magic.R.string.ar_tutorial_how_to_apply)) }
}

/** The constrain blocks of an AR tutorial card: its product image at the top, its how-to-apply button at the bottom, each across the parent's width. */
object TutorialConstraintBlock {
    val PRODUCT_IMAGE: (ConstrainScope) -> Unit = {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
    }
    val HOW_TO_APPLY_BUTTON: (ConstrainScope) -> Unit = {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(it.parent.bottom)
    }
}
