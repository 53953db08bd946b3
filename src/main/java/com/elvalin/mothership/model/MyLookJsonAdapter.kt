/*
 * Converts MyLook to and from a JSON object whose six keys are all optional strings, handled by a
 * single shared nullable String adapter. fromJson skips unknown keys, stores each known key in a
 * local and clears that key's mask bit. Once the object closes, a full mask leads to a direct
 * constructor call. Any missing key routes through a reflective defaults constructor cached in
 * constructorRef. toJson writes the six keys in options order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class MyLookJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyLook>() {
    /**
     * This order fixes the selectName indexes 0 to 5, which the when branches and mask bits 0 to 5
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "eyeColour",
            "hairColour", "skinTone", "skinType", "favouriteLook")

    /**
     * One adapter instance serves all six properties because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "accountId")

    @Volatile
    private var constructorRef: Constructor<MyLook>? = null

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("MyLook").append(')') }

    override fun fromJson(reader: JsonReader): MyLook {
        var accountId: String? = null
        var eyeColour: String? = null
        var hairColour: String? = null
        var skinTone: String? = null
        var skinType: String? = null
        var favouriteLook: String? = null
        // Each key clears its own bit, from accountId at bit 0 up to favouriteLook at bit 5. A key
        // given twice just overwrites its local and clears the same bit again.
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
                    accountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eyeColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hairColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    skinTone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    skinType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    favouriteLook = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every key appeared. For example,
        // {"accountId":"a","skinTone":null} leaves mask0 at 0xfffffff6, so the reflective branch
        // fills the other four properties from their defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyLook(
                accountId = accountId,
                eyeColour = eyeColour,
                hairColour = hairColour,
                skinTone = skinTone,
                skinType = skinType,
                favouriteLook = favouriteLook
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyLook> =
                this.constructorRef ?:
                    MyLook::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask whose set bits select
            // defaults, then null for the marker parameter.
            return localConstructor.newInstance(
                accountId,
                eyeColour,
                hairColour,
                skinTone,
                skinType,
                favouriteLook,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null; every property is written, and
     * null properties are passed on to the String adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: MyLook?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value_.accountId)
        writer.name("eyeColour")
        nullableStringAdapter.toJson(writer, value_.eyeColour)
        writer.name("hairColour")
        nullableStringAdapter.toJson(writer, value_.hairColour)
        writer.name("skinTone")
        nullableStringAdapter.toJson(writer, value_.skinTone)
        writer.name("skinType")
        nullableStringAdapter.toJson(writer, value_.skinType)
        writer.name("favouriteLook")
        nullableStringAdapter.toJson(writer, value_.favouriteLook)
        writer.endObject()
    }
}
