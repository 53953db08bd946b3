package app.textwidget

import app.enums.Alignment
import app.enums.ButtonStyle
import app.enums.TextAlignmentParser
import app.enums.TextWidgetData
import app.mapping.ThemeMapper
import app.model.HrefDataFactory
import app.layout.mapper.LayoutWidgetMapper
import app.mapper.ImageMapper
import com.elvalin.mothership.model.LayoutWidget
import com.elvalin.mothership.model.TextWidget
import com.elvalin.mothership.model.Widget
import mapping.Mapper

/**
 * Maps a page's widgets: a text widget to [TextWidgetData] (its link read for [storeCode]), a layout
 * widget with app.layout.mapper.LayoutWidgetMapper (its items' links read for [storeCode]); the
 * pages show no other widget kind, so those map to null.
 */
class WidgetMapper : Mapper<Widget, Any?> {
    var storeCode: String = "UK"

    /** The store code under the name the page mapper sets it by. */
    var locale: String
        get() = storeCode
        set(value) {
            storeCode = value
        }
    private val themeMapper = ThemeMapper()
    private val layoutWidgetMapper = LayoutWidgetMapper(ImageMapper())

    override fun map(input: Widget): Any? = when (input) {
        is TextWidget -> TextWidgetData(
            content = input.content,
            textAlignment = input.textAlignment?.let { TextAlignmentParser.fromValue(it.value) } ?: Alignment.LEFT,
            theme = input.theme?.let { themeMapper.map(it) },
            cta = input.cta,
            ctaType = ButtonStyle.Companion.fromValue(input.ctaType),
            link = input.link?.let { HrefDataFactory.parseHref(storeCode, it.href) },
        )
        is LayoutWidget -> layoutWidgetMapper.also { it.lastCursor = storeCode }.map(input)
        else -> null
    }
}
