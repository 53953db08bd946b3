/*
 * Converts ConditionalSurveyContentWidget to and from a JSON object with the keys dependsOn and
 * widgets. dependsOn goes through Moshi's untyped Object adapter. widgets goes through whatever
 * adapter the given Moshi resolves for the Widget interface, so nested widgets are decoded by that
 * adapter, not here. fromJson tracks which keys it saw in a bitmask and picks the direct or the
 * default-argument constructor. The type property is never read or written.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionalSurveyContentWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionalSurveyContentWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dependsOn",
        "widgets",
    )

    /**
     * Elements come back as Moshi's plain values: maps, lists, strings, booleans, null, and
     * numbers as Double.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "dependsOn",
        )

    /**
     * Widget is an interface, so this lookup needs an adapter factory on the given Moshi that can
     * build it; without one, constructing this adapter throws.
     */
    private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Widget::class.java),
            emptySet(),
            "widgets",
        )

    @Volatile
    private var constructorRef: Constructor<ConditionalSurveyContentWidget>? = null

    /**
     * Capacity 52 equals the result's length: 21 prefix characters, 30 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ConditionalSurveyContentWidget")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ConditionalSurveyContentWidget {
        var dependsOn: List<Any?>? = null
        var widgets: List<Widget>? = null
        // Bit 0 tracks dependsOn and bit 1 tracks widgets; the check for 0xfffffffc below passes
        // when both keys were present, even if either was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dependsOn = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    widgets = nullableListOfWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return ConditionalSurveyContentWidget(
                dependsOn,
                widgets,
            )
        } else {
            // Reached only when a key was absent; the reflective constructor then applies the null
            // default for that key.
            val localConstructor: Constructor<ConditionalSurveyContentWidget> =
                this.constructorRef ?:
                ConditionalSurveyContentWidget::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                dependsOn,
                widgets,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConditionalSurveyContentWidget?) {
        // As in the other adapters, nullSafe() must wrap this adapter for it to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dependsOn")
        nullableListOfAnyAdapter.toJson(writer, value_.dependsOn)
        writer.name("widgets")
        nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }
}
