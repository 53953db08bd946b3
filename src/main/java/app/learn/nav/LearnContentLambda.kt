/*
 * Composable headers for a two-step pager. kind 0 draws the first step's header. Any other kind
 * draws the second step's header with a leading plus icon. Each header is marked active only while
 * the pager sits on its own page, and because it reads currentPage, it recomposes when the page
 * changes.
 */
package app.learn.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.CardColors

internal class LearnContentLambda(
    private val viewModel: PagerState,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // This header is active only on page 0.
            0 -> ContentHeader(R.string.step_kol, viewModel.currentPage == 0)
            else -> {
                Row {
                    // The icon's tint follows the same page-1 check as the header beside it,
                    // switching between CardColors.active and CardColors.inactive.
                    Image(
                        painterResource(R.drawable.ic_plus_8),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            if (viewModel.currentPage == 1) CardColors.active else CardColors.inactive
                        )
                    )
                    ContentHeader(
                        value = R.string.step_moodboard,
                        isActive = viewModel.currentPage == 1,
                        modifier = Modifier.padding(start = 8.dp, top = 6.dp)
                    )
                }
            }
        }
    }
}
