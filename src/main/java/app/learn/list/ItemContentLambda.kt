package app.learn.list

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.events.ItemEventHandler
import app.learn.actions.LearnActions
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo

/**
 * One entry of a learn list under [tag] (the item content app.functions.UiEventLambda hands the lazy
 * list; scope, index, composer, changed): kind 1 shows the entry's title (a media entry's title, else
 * the entry as text), and a click on it goes to [handler] with the entry, the tag and the index.
 */
class ItemContentLambda(
    private val items: List<*>,
    private val actions: LearnActions,
    private val tag: LearnTag,
    private val handler: ItemEventHandler,
    private val listState: Any?,
    private val kind: Int,
) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        val position = index as Int
        val item = items[position]
        val title = (item as? MediaInfo)?.title ?: item.toString()
        Text(title, Modifier.testTag("learn_list_item").clickable { handler.onItemClick(item, tag, position) })
    }
}
