/*
 * Reads and writes PersonalisedMatchesLookMatch as a JSON object with the keys name, look and
 * lookItems. The two strings share one delegate adapter and the list uses another. fromJson tracks
 * the keys it has seen in a bit mask and uses the plain constructor only when all three appeared.
 * Otherwise it calls a cached, reflectively found constructor that takes the mask, so each missing
 * field gets its null default.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import uf.v_2
import wf.f_2

class PersonalisedMatchesLookMatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonalisedMatchesLookMatch>() {
    /**
     * selectName returns a position in this list, and the when branches and mask bits in fromJson
     * are numbered to match it.
     */
    private val options: v_2 = v_2.of(
        "name",
        "look",
        "lookItems"
    )

    /**
     * Used for both name and look; "name" is only the label passed with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "lookItems"
        )

    @Volatile
    private var constructorRef: Constructor<PersonalisedMatchesLookMatch>? = null

    /**
     * Capacity 50 matches the result: a 21-character prefix, the 28-character type name and ")".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PersonalisedMatchesLookMatch")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PersonalisedMatchesLookMatch {
        var name: String? = null
        var look: String? = null
        var lookItems: List<String>? = null
        reader.beginObject()
        // Every bit starts set, and each key read clears its bit, even when the JSON value was
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    look = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    lookItems = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. Example:
        // JSON with only look gives -1 and not 2 = 0xFFFFFFFD, so name and lookItems keep their
        // bits and take their defaults in the else branch.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PersonalisedMatchesLookMatch(
                name = name,
                look = look,
                lookItems = lookItems
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PersonalisedMatchesLookMatch> =
                this.constructorRef ?: PersonalisedMatchesLookMatch::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                ).also { this.constructorRef = it }
            // The arguments are the three fields in declared order, then the mask, then null for
            // the final parameter.
            localConstructor.newInstance(
                name,
                look,
                lookItems,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonalisedMatchesLookMatch?) {
        // A null value throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in the same order, including any with null values.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("look")
        nullableStringAdapter.toJson(writer, value.look)
        writer.name("lookItems")
        nullableListOfStringAdapter.toJson(writer, value.lookItems)
        writer.endObject()
    }
}
