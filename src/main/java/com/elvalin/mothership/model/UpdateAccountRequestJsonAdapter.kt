/*
 * Converts UpdateAccountRequest values to and from a JSON object with firstName, lastName,
 * dateOfBirth and phoneNumber. The two names must be present and non-null, or reading fails
 * through unexpectedNull or missingProperty. The two optional strings are tracked in a bit mask so
 * that absent ones can take their defaults. If both optional keys appeared, the constructor is
 * called directly; otherwise a reflectively found constructor receives the mask.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "dateOfBirth", "phoneNumber")

    /**
     * Non-null adapter shared by firstName and lastName; nullableStringAdapter serves both
     * optional fields in the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dateOfBirth")

    @Volatile
    private var constructorRef: Constructor<UpdateAccountRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateAccountRequest"})"

    override fun fromJson(reader: JsonReader): UpdateAccountRequest {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: String? = null
        var phoneNumber: String? = null
        // Only dateOfBirth (0x4) and phoneNumber (0x8) clear bits; the required names have no
        // defaults and never touch the mask.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails here at once instead of at construction; if the key is
                    // repeated, the later value replaces the earlier one.
                    firstName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("firstName", "firstName", reader)
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastName", "lastName", reader)
                }

                2 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }

                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8).inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 0x4 and 0x8 cleared. Example: a body with firstName, lastName and
        // phoneNumber but no dateOfBirth leaves -1 and ~8 = -9, so the reflective branch runs and
        // dateOfBirth takes its default of null.
        return if (mask == -13) {
            // All parameters with defaults are set, invoke the constructor directly
            UpdateAccountRequest(
                    firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                            reader),
                    lastName = lastName ?: throw Util.missingProperty("lastName", "lastName",
                            reader),
                    dateOfBirth = dateOfBirth,
                    phoneNumber = phoneNumber
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: UpdateAccountRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required names are checked before the call, so a missing one raises
            // missingProperty rather than failing inside reflection; the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                    firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                    lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                    dateOfBirth,
                    phoneNumber,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes all four keys in declaration order; a null optional value is handled according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
