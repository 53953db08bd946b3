// Stand-in for AndroidSVG's document model and parser (com.caverock.androidsvg SVG.Svg, SvgObject,
// SvgElementBase, SvgContainer, Length, Unit, SVGParser, SVGParseException) under the alias package
// svg: the root element's size and viewBox, the elements by id, and a parser that reads the root
// element's attributes.
package svg

import geometry.Box
import java.io.InputStream

enum class SvgUnit {
    px, em, ex, `in`, cm, mm, pt, pc, percent
}

/** A length with its unit. */
class SvgLength(@JvmField val value: Float, @JvmField val unit: SvgUnit = SvgUnit.px) {
    fun isZero(): Boolean = value == 0f

    fun floatValue(): Float = value
}

open class SvgObject

open class SvgElementBase : SvgObject() {
    @JvmField var id: String? = null
}

interface SvgContainer {
    fun getChildren(): List<SvgObject>
}

/** The root <svg> element. */
open class SvgRoot : SvgElementBase(), SvgContainer {
    @JvmField var width: SvgLength? = null
    @JvmField var height: SvgLength? = null
    @JvmField var viewBox: Box? = null
    @JvmField val children: MutableList<SvgObject> = ArrayList()

    override fun getChildren(): List<SvgObject> = children
}

class SvgParseException(message: String, cause: Throwable? = null) : Exception(message, cause)

class SvgParser {
    /** The document being built; the document class sets it. */
    @JvmField var document: Any? = null
    @JvmField var currentElement: SvgObject? = null
    @JvmField var ignoring: Boolean = false
    @JvmField var inMetadataElement: Boolean = false
    @JvmField var metadataTag: String? = null
    @JvmField var metadataElementContents: StringBuilder? = null
    @JvmField var inStyleElement: Boolean = false
    @JvmField var styleElementContents: StringBuilder? = null

    /** The root element read by [parse]. */
    var root: SvgRoot? = null
        private set

    /** Reads the root <svg> element's id, width, height and viewBox. */
    fun parse(input: InputStream) {
        val parser = android.util.Xml.newPullParser()
        try {
            parser.setInput(input, null)
            var event = parser.eventType
            while (event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG && parser.name == "svg") {
                    val svg = SvgRoot()
                    svg.id = parser.getAttributeValue(null, "id")
                    svg.width = parser.getAttributeValue(null, "width")?.let(::length)
                    svg.height = parser.getAttributeValue(null, "height")?.let(::length)
                    svg.viewBox = parser.getAttributeValue(null, "viewBox")?.let { box ->
                        val parts = box.trim().split(Regex("[\\s,]+")).map { it.toFloat() }
                        if (parts.size == 4) Box(parts[0], parts[1], parts[2], parts[3]) else null
                    }
                    root = svg
                    currentElement = svg
                    return
                }
                event = parser.next()
            }
        } catch (e: org.xmlpull.v1.XmlPullParserException) {
            throw SvgParseException("XML parser problem", e)
        } catch (e: NumberFormatException) {
            throw SvgParseException("Invalid number", e)
        }
        throw SvgParseException("No <svg> element")
    }

    private fun length(text: String): SvgLength {
        val trimmed = text.trim()
        val unit = when {
            trimmed.endsWith("%") -> SvgUnit.percent
            trimmed.length > 2 && trimmed.takeLast(2).all { it.isLetter() } -> SvgUnit.values().firstOrNull { it.name == trimmed.takeLast(2) } ?: SvgUnit.px
            else -> SvgUnit.px
        }
        val number = trimmed.trimEnd('%').let { if (unit != SvgUnit.px && unit != SvgUnit.percent) it.dropLast(2) else it.removeSuffix("px") }
        return SvgLength(number.toFloat(), unit)
    }
}
