/*
 * Converts SignupWidget to and from JSON with Moshi, sharing one adapter per property type: Image,
 * String and a list of Widget. Reading matches each key against a fixed name table, stores the
 * value in a local slot and clears that slot's bit in a mask. When all thirteen keys were seen,
 * the public constructor is called. Otherwise a cached reflective call to Kotlin's
 * default-argument constructor lets missing properties and the transient type take their defaults.
 * Writing emits the thirteen properties in the same order and never writes the type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignupWidgetJsonAdapter(moshi: Moshi): JsonAdapter<SignupWidget>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches and the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("mainImage", "preHeading", "heading", "copy", "legalCopy", "magicBlockHeading", "magicBlockCopy", "magicBlockTC", "signupType", "confirmationImage", "confirmationHeading", "confirmationCopy", "widgets"))
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, setOf<Annotation>(), "mainImage")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "preHeading")
    private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), setOf<Annotation>(), "widgets")
    @Volatile
    private var constructorRef: Constructor<SignupWidget>? = null
    /**
     * Capacity 34 equals the length of the built text: 21 for the prefix, 12 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SignupWidget").append(')')
    }
    public override fun fromJson(reader: JsonReader): SignupWidget {
        var result0: Image? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: String? = null
        var result7: String? = null
        var result8: String? = null
        var result9: Image? = null
        var result10: String? = null
        var result11: String? = null
        var result12: List<Widget>? = null
        // Starts with all 32 bits set; each key read clears its bit, so the bits still set mark
        // parameters that should take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit and gives null, the same result
                    // an absent key would give.
                    result0 = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    result6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    result7 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    result8 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    result9 = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    result10 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    result11 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    result12 = nullableListOfWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()
        // Every serialized field was read, so only the transient type needs its default.
        return if (mask0 == 0xffffe000.toInt()) {
            SignupWidget(result0, result1, result2, result3, result4, result5, result6,
                    result7, result8, result9, result10, result11, result12)
        } else {
            // For example, a payload with only heading leaves mask0 as -1 with bit 2 cleared,
            // which is not 0xffffe000, so this path runs and every other property gets its
            // default.
            var localConstructor: Constructor<SignupWidget>? = this.constructorRef
            // The looked-up signature is the thirteen properties, the type, the int mask and the
            // marker, which is the shape Kotlin gives a constructor with default arguments.
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = SignupWidget::class.java.getDeclaredConstructor(Image::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Image::class.java, String::class.java, String::class.java, List::class.java, Widget.Type::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passing null for the type while bit 13 is still set in mask0 makes the constructor
            // use SIGNUP; the trailing null fills the marker slot.
            localConstructor.newInstance(result0, result1, result2, result3, result4, result5,
                    result6, result7, result8, result9, result10, result11, result12, null, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SignupWidget?) {
        // Null input is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options; the transient type is never written, so
        // reading the output back restores it from its default.
        writer.name("mainImage")
        nullableImageAdapter.toJson(writer, value_.mainImage)
        writer.name("preHeading")
        nullableStringAdapter.toJson(writer, value_.preHeading)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("copy")
        nullableStringAdapter.toJson(writer, value_.copy)
        writer.name("legalCopy")
        nullableStringAdapter.toJson(writer, value_.legalCopy)
        writer.name("magicBlockHeading")
        nullableStringAdapter.toJson(writer, value_.magicBlockHeading)
        writer.name("magicBlockCopy")
        nullableStringAdapter.toJson(writer, value_.magicBlockCopy)
        writer.name("magicBlockTC")
        nullableStringAdapter.toJson(writer, value_.magicBlockTC)
        writer.name("signupType")
        nullableStringAdapter.toJson(writer, value_.signupType)
        writer.name("confirmationImage")
        nullableImageAdapter.toJson(writer, value_.confirmationImage)
        writer.name("confirmationHeading")
        nullableStringAdapter.toJson(writer, value_.confirmationHeading)
        writer.name("confirmationCopy")
        nullableStringAdapter.toJson(writer, value_.confirmationCopy)
        writer.name("widgets")
        nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }
}
