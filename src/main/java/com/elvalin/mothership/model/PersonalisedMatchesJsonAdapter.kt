/*
 * Converts PersonalisedMatches to and from a JSON object with nine keys, handing each value to a
 * delegate adapter obtained from the given Moshi instance. fromJson accepts the keys in any order
 * and records which ones appeared in a bit mask. If all nine appeared, it calls the ordinary
 * constructor. Otherwise it calls a reflectively found constructor that takes the mask, so the
 * missing fields get their declared defaults, and it caches that constructor in constructorRef for
 * later calls. toJson writes the nine keys in a fixed order and rejects a null value.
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

class PersonalisedMatchesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonalisedMatches>() {
    /**
     * Order matters here: selectName returns a position in this list, and both the when branches
     * in fromJson and the mask bits (bit i for index i) are numbered to match it. Reordering or
     * inserting a name means renumbering both.
     */
    private val options: v_2 = v_2.of(
        "eyes",
        "lips",
        "cheeks",
        "brows",
        "looks",
        "complexionEdit",
        "foundations",
        "fragrance",
        "skin"
    )

    /**
     * Serves all six List<String> fields (eyes, lips, cheeks, brows, complexionEdit, foundations);
     * "eyes" is only the name passed with the lookup.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "eyes"
        )

    private val nullableListOfPersonalisedMatchesLookMatchAdapter:
            JsonAdapter<List<PersonalisedMatchesLookMatch>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PersonalisedMatchesLookMatch::class.java
        ),
        emptySet(),
        "looks"
    )

    private val nullableFragranceMatchAdapter: JsonAdapter<FragranceMatch?> =
        moshi.adapter(
            FragranceMatch::class.java,
            emptySet(),
            "fragrance"
        )

    private val nullableSkinMatchAdapter: JsonAdapter<SkinMatch?> =
        moshi.adapter(
            SkinMatch::class.java,
            emptySet(),
            "skin"
        )

    @Volatile
    private var constructorRef: Constructor<PersonalisedMatches>? = null

    /**
     * Capacity 41 is exactly the length of the result: a 21-character prefix, the 19-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PersonalisedMatches").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonalisedMatches {
        var eyes: List<String>? = null
        var lips: List<String>? = null
        var cheeks: List<String>? = null
        var brows: List<String>? = null
        var looks: List<PersonalisedMatchesLookMatch>? = null
        var complexionEdit: List<String>? = null
        var foundations: List<String>? = null
        var fragrance: FragranceMatch? = null
        var skin: SkinMatch? = null
        reader.beginObject()
        // Starts with every bit set, and reading the key at index i clears bit i. A cleared bit
        // means the value came from JSON, even when that value was an explicit null. A repeated
        // key just overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not found in options is consumed together with its value, and nothing
                    // is set for it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eyes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    lips = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    cheeks = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    brows = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    looks = nullableListOfPersonalisedMatchesLookMatchAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    complexionEdit = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    foundations = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    fragrance = nullableFragranceMatchAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    skin = nullableSkinMatchAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 is -1 with its low nine bits cleared, meaning every key was seen. Example:
        // JSON holding only eyes and skin gives -1 and not 1 and not 256 = 0xFFFFFEFE, so the else
        // branch runs with lips through fragrance still marked for defaults.
        return if (mask0 == 0xFFFFFE00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PersonalisedMatches(
                eyes = eyes,
                lips = lips,
                cheeks = cheeks,
                brows = brows,
                looks = looks,
                complexionEdit = complexionEdit,
                foundations = foundations,
                fragrance = fragrance,
                skin = skin
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PersonalisedMatches> =
                this.constructorRef ?: PersonalisedMatches::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    FragranceMatch::class.java,
                    SkinMatch::class.java,
                    Int::class.javaPrimitiveType,
                    f_2.c
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // final parameter. Missing fields are passed as null but are replaced by defaults
            // wherever their bit is still set.
            localConstructor.newInstance(
                eyes,
                lips,
                cheeks,
                brows,
                looks,
                complexionEdit,
                foundations,
                fragrance,
                skin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonalisedMatches?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, including keys whose value is null. Whether null
        // members actually appear is left to the writer and the delegate adapters.
        writer.beginObject()
        writer.name("eyes")
        nullableListOfStringAdapter.toJson(writer, value.eyes)
        writer.name("lips")
        nullableListOfStringAdapter.toJson(writer, value.lips)
        writer.name("cheeks")
        nullableListOfStringAdapter.toJson(writer, value.cheeks)
        writer.name("brows")
        nullableListOfStringAdapter.toJson(writer, value.brows)
        writer.name("looks")
        nullableListOfPersonalisedMatchesLookMatchAdapter.toJson(writer, value.looks)
        writer.name("complexionEdit")
        nullableListOfStringAdapter.toJson(writer, value.complexionEdit)
        writer.name("foundations")
        nullableListOfStringAdapter.toJson(writer, value.foundations)
        writer.name("fragrance")
        nullableFragranceMatchAdapter.toJson(writer, value.fragrance)
        writer.name("skin")
        nullableSkinMatchAdapter.toJson(writer, value.skin)
        writer.endObject()
    }
}
