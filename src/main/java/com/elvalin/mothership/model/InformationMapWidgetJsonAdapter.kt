/*
 * Converts InformationMapWidget to and from JSON with Moshi. fromJson matches each name against a
 * fixed option list and passes known values to nested adapters. It also keeps a bit mask of which
 * of the six fields appeared, and that mask decides between a direct constructor call and a cached
 * reflective call to the defaults constructor. toJson writes the six fields in a fixed order and
 * never writes type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InformationMapWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InformationMapWidget>() {
    /**
     * selectName returns the positions in this list, so their order must match the when branches
     * in fromJson. If one is reordered without the other, values go into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "bulletStyle",
        "enrichedInformationEntries", "backgroundColour", "displayMode")

    /**
     * title, bulletStyle, backgroundColour and displayMode all share this one string adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
        emptySet(), "content")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Any::class.java), emptySet(),
        "enrichedInformationEntries")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later calls skip the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InformationMapWidget>? = null

    override fun fromJson(reader: JsonReader): InformationMapWidget {
        // Starts with every bit set. Each field found in the JSON clears its bit: bit 0 for title
        // up to bit 5 for displayMode. Bit 6, for type, is never cleared.
        var mask0 = -1
        reader.beginObject()
        var title: String? = null
        var content: Map<String, String>? = null
        var bulletStyle: String? = null
        var enrichedInformationEntries: List<Any>? = null
        var backgroundColour: String? = null
        var displayMode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names that are not in options, type among them, are skipped along with their
                    // values. This keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field counts as present
                    // with the value null.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    content = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    bulletStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    enrichedInformationEntries = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    backgroundColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    displayMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is the mask with only bits 0 to 5 cleared, which means all six JSON fields
        // appeared. In that case the plain constructor runs and type takes its default.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return InformationMapWidget(
                title = title,
                content = content,
                bulletStyle = bulletStyle,
                enrichedInformationEntries = enrichedInformationEntries,
                backgroundColour = backgroundColour,
                displayMode = displayMode
            )
        } else {
            // Otherwise the mask has gaps. For example, with only title and content present, mask0
            // is 0xFFFFFFFC, and the bits still set tell the defaults constructor which parameters
            // get their declared defaults.
            val localConstructor: Constructor<InformationMapWidget>? =
                constructorRef
            // The parameter list is the six field types, then Widget.Type, the Int mask, and the
            // marker type that Kotlin's defaults constructor expects.
            val constructor = localConstructor ?:
            InformationMapWidget::class.java.getDeclaredConstructor(String::class.java,
                 MutableMap::class.java, String::class.java, MutableList::class.java,
                 String::class.java, String::class.java, Widget.Type::class.java,
                 Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // type is passed as null, but its bit is still set, so the constructor uses the
            // default INFORMATION_MAP. The last null fills the marker slot.
            val result = constructor.newInstance(title, content, bulletStyle,
                enrichedInformationEntries, backgroundColour, displayMode, null, mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: InformationMapWidget?) {
        // A null widget throws instead of being written as JSON null. Callers who need null output
        // must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field goes to its adapter even when it is null. Whether a null name is kept in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("content")
        nullableMapOfStringStringAdapter.toJson(writer, value.content)
        writer.name("bulletStyle")
        nullableStringAdapter.toJson(writer, value.bulletStyle)
        writer.name("enrichedInformationEntries")
        nullableListOfAnyAdapter.toJson(writer, value.enrichedInformationEntries)
        writer.name("backgroundColour")
        nullableStringAdapter.toJson(writer, value.backgroundColour)
        writer.name("displayMode")
        nullableStringAdapter.toJson(writer, value.displayMode)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(InformationMapWidget)") }
}
