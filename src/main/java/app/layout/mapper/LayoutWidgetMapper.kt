/*
 * Turns a LayoutWidget into LayoutWidgetData. It maps the icons through imageMapper, chooses a
 * presentation type and a layout style, and runs the items through listMapper, which wraps
 * itemFilter. A null appearance falls back to SCREEN and a null style to CAROUSEL. map throws
 * IllegalStateException when there are no items, when every item maps to null, or when the style
 * is FEED. lastCursor is read just before the items are mapped, so set it before calling map.
 */
package app.layout.mapper

import mapping.ListMapper
import mapping.Mapper
import app.enums.LayoutType
import app.enums.LayoutWidgetData
import app.enums.PresentationType
import app.layout.items.LayoutWidgetItemMapper
import app.mapper.ImageMapper
import com.elvalin.mothership.model.LayoutWidget

public class LayoutWidgetMapper(private val imageMapper: ImageMapper) : Mapper<LayoutWidget, LayoutWidgetData> {
    /**
     * listMapper wraps this same instance, so anything set on itemFilter applies to every item
     * that listMapper maps.
     */
    private val itemFilter = LayoutWidgetItemMapper(3)

    private val listMapper = ListMapper(itemFilter)

    var lastCursor = ""

    public override fun map(value: LayoutWidget): LayoutWidgetData {
        val title = value.title
        val titleIcon = value.titleIcon?.let { imageMapper.mapImage(it) }
        val subtitle = value.subtitle
        val subtitleIcon = value.subtitleIcon?.let { imageMapper.mapImage(it) }

        val presentationType = when (value.itemAppearance) {
            LayoutWidget.ItemAppearance.NAVIGATION -> PresentationType.SCREEN
            LayoutWidget.ItemAppearance.MODAL -> PresentationType.MODAL
            null -> PresentationType.SCREEN
        }

        // The catch turns the error FEED raises into a new IllegalStateException with the same
        // message.
        val displayStyle = try {
            value.style?.toDisplayStyle() ?: LayoutType.CAROUSEL
        } catch (e: IllegalStateException) {
            throw IllegalStateException(e.message)
        }

        // A null item list and an empty one both end in the exception below.
        val items = value.items ?: emptyList()

        if (items.isEmpty()) throw IllegalStateException("Layout widget items are empty")

        itemFilter.apply { lastCursor = this@LayoutWidgetMapper.lastCursor }

        // Items that map to null are dropped; for example, three items with one rejected leave
        // two.
        val itemsMapped = listMapper.map(items).filterNotNull()

        if (itemsMapped.isEmpty()) throw IllegalStateException("filtered items are empty")


        return LayoutWidgetData(
            title = title,
            titleIcon = titleIcon,
            subtitle = subtitle,
            subtitleIcon = subtitleIcon,
            navigationType = presentationType,
            layoutType = displayStyle,
            items = ArrayList<app.enums.QuestionItem>(itemsMapped)
        )
    }

    public companion object {
        public fun LayoutWidget.Style.toDisplayStyle(): LayoutType {
            return when (this) {
                LayoutWidget.Style.GRID -> LayoutType.GRID
                LayoutWidget.Style.CAROUSEL -> LayoutType.CAROUSEL
                LayoutWidget.Style.FEED ->
                    error("Unsupported widget style $this")
            }
        }
    }
}
