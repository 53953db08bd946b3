package app.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagElement
import app.content.serialization.ContentData
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment

/**
 * The content page's body: one list (scrolled by [listState], which the app bar's "back to top"
 * uses) with the page's title, then one entry per widget in page order.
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
        LazyColumn(Modifier.then(TestTagElement("content_page")), state = listState) {
            val title = content.title
            if (!title.isNullOrEmpty()) {
                item(key = "title") { Text(title, Modifier.then(TestTagElement("content_title"))) }
            }
            items(content.widgets.size) { }
        }
    }
}
