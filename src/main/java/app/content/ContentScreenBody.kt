package app.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagElement
import app.content.serialization.ContentData
import app.content.web.ContentItemClickListener
import app.deeplink3.AppHelpers
import app.enums.LayoutWidgetData
import app.layout.item.LayoutWidgetItem
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment
import quiz.ContentWidgetListState

/**
 * The content page's body: one list (scrolled by [listState], which the app bar's "back to top"
 * uses) with the page's title, then one entry per widget in page order: a layout widget as its
 * header and its items' cards (as app.question.LazyItemContent kind 2 shows it), whose taps go to
 * the page's item click listener with the page's widget tracker.
 */
class ContentScreenBody(
    private val fragment: ContentUIFragment,
    private val listState: LazyListState,
    private val content: ContentData,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val state = ContentWidgetListState(fragment.analyticsProvider as? app.analytics.AnalyticsProvider)
        state.lifecycleOwner = fragment.viewLifecycleOwner
        val listener = ContentItemClickListener(fragment, state.videoTracker)
        val onItemClicked = object : Vg.l_2 {
            override fun invoke(item: Any?, index: Any?, source: Any?): Any? {
                listener.onItemClicked(item as LayoutWidgetItem, index as Int, source as String)
                return Unit
            }
        }
        LazyColumn(Modifier.then(TestTagElement("content_page")), state = listState) {
            val title = content.title
            if (!title.isNullOrEmpty()) {
                item(key = "title") { Text(title, Modifier.then(TestTagElement("content_title"))) }
            }
            items(content.widgets.size) { index ->
                val widget = content.widgets[index]
                if (widget is LayoutWidgetData) {
                    AppHelpers.LayoutWidgetItem(o0.p_2.Companion, widget, onItemClicked, Z3.l_2(), androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}
