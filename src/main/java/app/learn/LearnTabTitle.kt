package app.learn

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elvalin.magic.R

/** A learn tab's title: page 0 "tutorial", page 1 "how to apply"; bold while its page is the pager's. */
class LearnTabTitle(private val pagerState: PagerState, private val page: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val textId = if (page == 0) R.string.learn_tab_tutorial else R.string.learn_tab_how_to_apply
        val weight = if (pagerState.currentPage == page) FontWeight.Bold else FontWeight.Normal
        Text(stringResource(textId), fontWeight = weight)
    }
}
