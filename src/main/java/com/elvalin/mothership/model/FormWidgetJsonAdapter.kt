/*
 * Reads and writes FormWidget as a JSON object with six optional keys. String values go through
 * one shared String adapter, and the field list goes through a List<FormField> adapter from Moshi.
 * fromJson tracks which keys appeared in the bit mask mask0. It uses the public constructor when
 * all six appeared, and otherwise the reflective defaults constructor cached in constructorRef.
 * The type property has no key here, so it is never read or written and always takes its
 * constructor default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormWidget>() {
    /**
     * Index order must match the when branches in fromJson; type has no entry, so a type key in
     * the input is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "title",
        "postUrl",
        "formDescription",
        "terms",
        "formFields",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Each list element is decoded by whatever adapter the Moshi instance supplies for FormField.
     */
    private val nullableListOfFormFieldAdapter: JsonAdapter<List<FormField>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            FormField::class.java,
        ),
        emptySet(),
        "formFields",
    )

    @Volatile
    private var constructorRef: Constructor<FormWidget>? = null

    /**
     * 32 is the exact length: 21 for the prefix, 10 for FormWidget and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
            append("FormWidget")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FormWidget {
        var name: String? = null
        var title: String? = null
        var postUrl: String? = null
        var formDescription: String? = null
        var terms: String? = null
        var formFields: List<FormField>? = null
        // Bits 0 to 5 follow the option indexes; bit 6, which belongs to type, is never cleared,
        // so type always falls back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    postUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    formDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    formFields = nullableListOfFormFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 clears bits 0 to 5 but keeps bit 6 set, so it matches once all six keys
        // appeared; the direct call then omits type, giving FORM_WIDGET.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FormWidget(
                name = name,
                title = title,
                postUrl = postUrl,
                formDescription = formDescription,
                terms = terms,
                formFields = formFields,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FormWidget> =
                this.constructorRef ?: FormWidget::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Widget.Type::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it }
            // The null after formFields fills the type slot and is ignored because bit 6 is set.
            // Example: input with only title gives mask0 = 0xfffffffd, so every other property,
            // type included, takes its default.
            return localConstructor.newInstance(
                name,
                title,
                postUrl,
                formDescription,
                terms,
                formFields,
                null,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FormWidget?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the six keys in constructor order and never a type key.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.name,
        )

        writer.name("title")
        nullableStringAdapter.toJson(
            writer,
            value_.title,
        )

        writer.name("postUrl")
        nullableStringAdapter.toJson(
            writer,
            value_.postUrl,
        )

        writer.name("formDescription")
        nullableStringAdapter.toJson(
            writer,
            value_.formDescription,
        )

        writer.name("terms")
        nullableStringAdapter.toJson(
            writer,
            value_.terms,
        )

        writer.name("formFields")
        nullableListOfFormFieldAdapter.toJson(
            writer,
            value_.formFields,
        )

        writer.endObject()
    }
}
