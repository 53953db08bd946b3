/*
 * Converts FormQuestionField objects to and from JSON objects with eight keys, handing each value
 * to an adapter taken from the given Moshi instance. fromJson reads keys in any order into locals
 * and records in the bit mask mask0 which ones appeared. If all eight appeared, it calls the
 * public constructor. Otherwise it calls the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes the same eight keys in a fixed order, and only fieldType
 * is rejected when its key holds an explicit null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormQuestionFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormQuestionField>() {
    /**
     * Key order here fixes the index selectName returns, which must match the when branches in
     * fromJson; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fieldType",
        "name",
        "label",
        "question",
        "choices",
        "freeText",
        "multiple",
        "required",
    )

    private val fieldTypeAdapter: JsonAdapter<FormField.FieldType> =
        moshi.adapter<FormField.FieldType>(
            FormField.FieldType::class.java,
            emptySet(),
            "fieldType",
        )

    /**
     * One instance serves name, label and question, so a JSON null becomes a Kotlin null for each
     * of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * MutableList::class.java and List::class.java both map to java.util.List on the JVM, so this
     * resolves the adapter for List<String>.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java,
        ),
        emptySet(),
        "choices",
    )

    /**
     * javaObjectType gives java.lang.Boolean, so null can be held; one instance serves freeText,
     * multiple and required.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "freeText",
    )

    @Volatile
    private var constructorRef: Constructor<FormQuestionField>? = null

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for FormQuestionField and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("FormQuestionField")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FormQuestionField {
        var fieldType: FormField.FieldType? = null
        var name: String? = null
        var label: String? = null
        var question: String? = null
        var choices: List<String>? = null
        var freeText: Boolean? = null
        var multiple: Boolean? = null
        var required: Boolean? = null
        // Starts with all bits set; bit i (0 for fieldType up to 7 for required) is cleared when
        // key i is read, even if its value is null, so a set bit means the key was absent and the
        // constructor default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its value, however deeply nested.
                    reader.skipValue()
                }

                0 -> {
                    // A present but null fieldType throws instead of falling back to the default,
                    // unlike the other seven keys; a repeated key simply overwrites the earlier
                    // value.
                    fieldType =
                        fieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fieldType",
                            "fieldType",
                            reader,
                        )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    choices = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    freeText = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    multiple = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has bits 0 to 7 clear and the unused upper bits still set, so it matches only
        // when all eight keys appeared; the cast of fieldType cannot fail here because bit 0 is
        // cleared only after a non-null read.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FormQuestionField(
                fieldType = fieldType as FormField.FieldType,
                name = name,
                label = label,
                question = question,
                choices = choices,
                freeText = freeText,
                multiple = multiple,
                required = required,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FormQuestionField> =
                this.constructorRef ?: FormQuestionField::class.java.getDeclaredConstructor(
                        FormField.FieldType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it }
            // The parameter types above must follow the class's constructor order, then Int and
            // the marker, or getDeclaredConstructor throws NoSuchMethodException. Example: input
            // with only fieldType and name leaves mask0 = 0xfffffffc, so label through required
            // arrive as null with bits 2 to 7 set and take their declared defaults; the final null
            // fills the marker slot.
            return localConstructor.newInstance(
                fieldType,
                name,
                label,
                question,
                choices,
                freeText,
                multiple,
                required,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FormQuestionField?,
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight names are written even when their values are null; whether null entries reach
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fieldType")
        fieldTypeAdapter.toJson(
            writer,
            value_.fieldType,
        )

        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.name,
        )

        writer.name("label")
        nullableStringAdapter.toJson(
            writer,
            value_.label,
        )

        writer.name("question")
        nullableStringAdapter.toJson(
            writer,
            value_.question,
        )

        writer.name("choices")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.choices,
        )

        writer.name("freeText")
        nullableBooleanAdapter.toJson(
            writer,
            value_.freeText,
        )

        writer.name("multiple")
        nullableBooleanAdapter.toJson(
            writer,
            value_.multiple,
        )

        writer.name("required")
        nullableBooleanAdapter.toJson(
            writer,
            value_.required,
        )

        writer.endObject()
    }
}
