/*
 * Converts ContentPage to and from JSON through Moshi, passing each of the nine properties to a
 * per-type adapter taken from the Moshi instance when the adapter is built. fromJson reads names
 * in any order, skips unknown ones and records in a bitmask which properties were seen. It then
 * calls the constructor directly or, if any property was absent, a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes the same nine names in a fixed order. The
 * options list, the when branches, the mask bits and the constructor argument order must stay
 * aligned.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentPage>() {
    /**
     * selectName returns the index of a name in this list, so the order here fixes the when branch
     * and the mask bit for each property: index n clears bit n. Adding a name needs a new branch,
     * a new bit and a new constructor argument.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "breadcrumbs",
            "pageSettings",
            "widgets",
            "franchise",
            "surfacedFor",
            "theme",
            "type",
            "layoutItemType",
        )

    /**
     * Moshi uses the third argument only as the field name in error messages. A JSON null decodes
     * to null here and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Link::class.java),
            emptySet(),
            "breadcrumbs",
        )

    private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
        moshi.adapter(
            PageSettings::class.java,
            emptySet(),
            "pageSettings",
        )

    private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Widget::class.java),
            emptySet(),
            "widgets",
        )

    private val nullableFranchiseAdapter: JsonAdapter<Franchise?> =
        moshi.adapter(
            Franchise::class.java,
            emptySet(),
            "franchise",
        )

    private val nullableListOfSurfacedForAdapter: JsonAdapter<List<SurfacedFor>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SurfacedFor::class.java),
            emptySet(),
            "surfacedFor",
        )

    private val nullableThemeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(
            Theme::class.java,
            emptySet(),
            "theme",
        )

    /**
     * Same String type as nullableStringAdapter, but fromJson treats a null result for "type" as
     * an error, so "type" can never be set to null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val layoutItemTypeAdapter: JsonAdapter<LayoutItemType> =
        moshi.adapter(
            LayoutItemType::class.java,
            emptySet(),
            "layoutItemType",
        )

    /**
     * Holds the reflective constructor after its first lookup so later objects with missing fields
     * skip getDeclaredConstructor. Volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ContentPage>? = null

    override fun fromJson(reader: JsonReader): ContentPage {
        // Every bit starts set, meaning "use the default". Reading a property clears its bit, so
        // after the loop a set bit among the low nine marks a property absent from the JSON.
        var mask0 = -1
        var title: String? = null
        var breadcrumbs: List<Link>? = null
        var pageSettings: PageSettings? = null
        var widgets: List<Widget>? = null
        var franchise: Franchise? = null
        var surfacedFor: List<SurfacedFor>? = null
        var theme: Theme? = null
        var type: String? = null
        var layoutItemType: LayoutItemType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options, and that name and its value are then
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it. A repeated name just
                    // overwrites the value, and its bit is already clear.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    breadcrumbs = nullableListOfLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    pageSettings = nullablePageSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    widgets = nullableListOfWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    franchise = nullableFranchiseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    surfacedFor = nullableListOfSurfacedForAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    // Non-null properties fail fast on an explicit JSON null. Only an absent name
                    // leaves them null, with their bit still set.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    layoutItemType = layoutItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutItemType", "layoutItemType", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Equality holds only when all nine low bits are cleared. Example: JSON with only "type"
        // and "layoutItemType" gives -1 with bits 7 and 8 cleared, 0xfffffe7f, so the reflective
        // path is taken and the seven unread properties get their defaults.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ContentPage(
                title = title,
                breadcrumbs = breadcrumbs,
                pageSettings = pageSettings,
                widgets = widgets,
                franchise = franchise,
                surfacedFor = surfacedFor,
                theme = theme,
                type = type as String,
                layoutItemType = layoutItemType as LayoutItemType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContentPage> = this.constructorRef ?:
            ContentPage::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                PageSettings::class.java, List::class.java, Franchise::class.java, List::class.java,
            Theme::class.java, String::class.java, LayoutItemType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored without locking, so two threads on a first call may each look it up.
                    // Both store the same constructor.
                    this.constructorRef = it
                }
            // After the nine properties come the mask, telling the defaults constructor which
            // arguments to replace, and a null for the marker parameter that sets this constructor
            // apart from the public one.
            return localConstructor.newInstance(
                title,
                breadcrumbs,
                pageSettings,
                widgets,
                franchise,
                surfacedFor,
                theme,
                type,
                layoutItemType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentPage?) {
        // This adapter refuses a null top-level value. Callers that need nulls must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine names are written in every case. Whether a null value actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("breadcrumbs")
        nullableListOfLinkAdapter.toJson(writer, value_.breadcrumbs)
        writer.name("pageSettings")
        nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
        writer.name("widgets")
        nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
        writer.name("franchise")
        nullableFranchiseAdapter.toJson(writer, value_.franchise)
        writer.name("surfacedFor")
        nullableListOfSurfacedForAdapter.toJson(writer, value_.surfacedFor)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("layoutItemType")
        layoutItemTypeAdapter.toJson(writer, value_.layoutItemType)
        writer.endObject()
    }

    /**
     * A capacity of 33 is the exact length of "GeneratedJsonAdapter(" (21), "ContentPage" (11) and
     * ")" (1).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContentPage").append(')')
    }
}
