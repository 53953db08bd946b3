package app.layout.items

import app.content.serialization.ContentData
import app.enums.QuestionItem
import app.layout.item.ContentDestination
import app.layout.item.HrefDestination
import app.layout.item.LayoutDestination
import app.layout.item.LayoutWidgetItem
import app.mapper.ImageMapper
import app.model.HrefDataFactory
import app.support.MultiRoleHelper
import com.elvalin.mothership.model.ContentPage
import com.elvalin.mothership.model.LayoutItemDestination
import com.elvalin.mothership.model.LayoutWidgetItemObject
import com.elvalin.mothership.model.Link
import mapping.Mapper
import results.PageLayout

/**
 * Maps a layout widget's item (its compiled form is app.core.ChannelConfig kind 3, which maps destinations through this one):
 * its image, and its destination read for the store code [lastCursor] — a link as an href, a content
 * page as its mapped content (the content-page mapper, kind 1). An item without a destination, or
 * whose destination maps to nothing, maps to null.
 */
class LayoutWidgetItemMapper(private val kind: Int) : Mapper<LayoutWidgetItemObject, LayoutWidgetItem?> {
    /** The store code the destinations are read for. */
    var lastCursor = ""

    private val imageMapper = ImageMapper()

    override fun map(input: LayoutWidgetItemObject): LayoutWidgetItem? {
        val image = input.image?.let { imageMapper.mapImage(it) }
        val destination = input.destination?.let { mapDestination(it) } ?: return null
        return LayoutWidgetItem(input.title ?: "", input.subtitle, input.badge, image, destination, input.title)
    }

    fun mapDestination(destination: LayoutItemDestination): LayoutDestination? = when (destination) {
        is Link -> HrefDestination(destination.label, HrefDataFactory.parseHref(lastCursor, destination.href))
        is ContentPage -> when (val page = MultiRoleHelper(1).also { it.primary = lastCursor }.toPageResult(destination)) {
            is PageLayout -> ContentDestination(ContentData(page.id.toLong(), page.title, page.widgets.filterIsInstance<QuestionItem>()))
            else -> null
        }
        else -> null
    }
}
