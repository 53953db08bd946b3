/*
 * Converts MyLookOptions to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed name table, decodes the value with one shared list adapter and
 * clears one mask bit per field seen. The final mask decides whether the plain constructor or the
 * cached defaults constructor builds the object, and toJson writes all four fields in a fixed
 * order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MyLookOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyLookOptions>() {
    /**
     * Index order here must match the when branches in fromJson, from 0 for eyeColours up to 3 for
     * looks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "eyeColours",
            "hairColours",
            "skinTones",
            "looks",
        )

    /**
     * One adapter decodes and encodes all four fields, since each is a nullable list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "eyeColours"
        )

    /**
     * Found by reflection on first use and reused; concurrent first calls may each look it up, and
     * either result works.
     */
    @Volatile
    private var constructorRef: Constructor<MyLookOptions>? = null

    override fun toString(): String = StringUtils2.f(35, "GeneratedJsonAdapter(MyLookOptions)", "toString(...)")

    override fun fromJson(reader: JsonReader): MyLookOptions {
        var eyeColours: List<String>? = null
        var hairColours: List<String>? = null
        var skinTones: List<String>? = null
        var looks: List<String>? = null
        // All bits start set; each field read clears its bit, so bits still set mark fields absent
        // from the JSON.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eyeColours = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hairColours = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    skinTones = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    looks = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits turns -1 into -16, meaning every field appeared, even if only
        // as JSON null.
        if (mask0 == -16) {
            return MyLookOptions(
                eyeColours = eyeColours,
                hairColours = hairColours,
                skinTones = skinTones,
                looks = looks,
            )
        } else {
            val localConstructor = this.constructorRef ?:
            MyLookOptions::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Set bits tell the constructor which parameters take their declared defaults; with
            // only eyeColours present, mask0 is -2, so the other three fall back to null. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                eyeColours,
                hairColours,
                skinTones,
                looks,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyLookOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eyeColours")
        this.nullableListOfStringAdapter.toJson(writer, value_.eyeColours)
        writer.name("hairColours")
        this.nullableListOfStringAdapter.toJson(writer, value_.hairColours)
        writer.name("skinTones")
        this.nullableListOfStringAdapter.toJson(writer, value_.skinTones)
        writer.name("looks")
        this.nullableListOfStringAdapter.toJson(writer, value_.looks)
        writer.endObject()
    }
}
