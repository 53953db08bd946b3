/*
 * Converts MakeupAIEmailRequest to and from JSON. fromJson matches each key against options by
 * index and reads its value through one of the typed adapters built from the Moshi instance. It
 * also records in a bit mask which optional keys appeared. toJson writes all ten keys back in a
 * fixed order through the same adapters. The four string fields are rejected when null or absent.
 * Absent optional fields take their declared defaults through a reflective constructor cached in
 * constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MakeupAIEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAIEmailRequest>() {
    /**
     * Key order here fixes the indices selectName returns, so 0 is firstName and 9 is selfies;
     * reordering it means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "email",
        "postCode", "subscribe", "subscriptionMessage", "optInMethod", "analysis", "wishlist", "selfies")

    /**
     * Shared by all four required fields; the null it yields for a JSON null is turned into an
     * error by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Boxed Boolean type, so the value can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscribe")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subscriptionMessage")

    /**
     * Built from a parameterized type because a plain class token cannot carry the map's key and
     * value types.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "analysis")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "wishlist")

    private val nullableMakeupAIEmailRequestSelfiesAdapter: JsonAdapter<MakeupAIEmailRequestSelfies?> =
        moshi.adapter(MakeupAIEmailRequestSelfies::class.java, emptySet(), "selfies")

    /**
     * Filled on the first fromJson call that needs default values and reused afterwards;
     * concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MakeupAIEmailRequest>? = null

    /**
     * Capacity 42 is the exact result length: 21 characters of prefix, 20 of the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MakeupAIEmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MakeupAIEmailRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var postCode: String? = null
        var subscribe: Boolean? = null
        var subscriptionMessage: String? = null
        var optInMethod: String? = null
        var analysis: Map<String, String>? = null
        var wishlist: List<String>? = null
        var selfies: MakeupAIEmailRequestSelfies? = null
        // Starts with every bit set; bit n stands for constructor parameter n, and only bits 4 to
        // 9, the optional fields, are cleared when their key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // A required field given as JSON null fails here, while an absent one fails
                    // later with missingProperty; a repeated key overwrites the earlier value.
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                3 -> {
                    postCode = stringAdapter.fromJson(reader)
                    if (postCode == null) {
                        throw Util.unexpectedNull("postCode", "postCode", reader)
                    }
                }
                4 -> {
                    subscribe = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed as given rather than taken from the default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    subscriptionMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    optInMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    analysis = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    wishlist = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    selfies = nullableMakeupAIEmailRequestSelfiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffc0f is the starting mask with bits 4 to 9 cleared, meaning all six optional keys
        // appeared, so the primary constructor is called directly. For example, input with the
        // required keys plus subscribe gives -1 and not 0x10 = 0xffffffef, which differs, so the
        // default-filling path runs.
        return if (mask0 == 0xfffffc0f.toInt()) {
            MakeupAIEmailRequest(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                postCode = postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
                subscribe = subscribe,
                subscriptionMessage = subscriptionMessage,
                optInMethod = optInMethod,
                analysis = analysis,
                wishlist = wishlist,
                selfies = selfies,
            )
        } else {
            // Looks up the Kotlin synthetic constructor taking the ten values, the mask and a
            // marker; for each set bit in the mask it uses that parameter's declared default.
            val localConstructorRef = constructorRef
                ?: MakeupAIEmailRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    List::class.java,
                    MakeupAIEmailRequestSelfies::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Required fields are still checked for absence here; mask0 is passed unchanged and
            // the trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
                subscribe,
                subscriptionMessage,
                optInMethod,
                analysis,
                wishlist,
                selfies,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrapping the adapter with nullSafe
     * allows nulls.
     */
    override fun toJson(writer: JsonWriter, value_: MakeupAIEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order; null optional values go through their adapters,
        // and the writer's serializeNulls setting decides whether such keys appear.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("postCode")
        stringAdapter.toJson(writer, value_.postCode)
        writer.name("subscribe")
        nullableBooleanAdapter.toJson(writer, value_.subscribe)
        writer.name("subscriptionMessage")
        nullableStringAdapter.toJson(writer, value_.subscriptionMessage)
        writer.name("optInMethod")
        nullableStringAdapter.toJson(writer, value_.optInMethod)
        writer.name("analysis")
        nullableMapOfStringStringAdapter.toJson(writer, value_.analysis)
        writer.name("wishlist")
        nullableListOfStringAdapter.toJson(writer, value_.wishlist)
        writer.name("selfies")
        nullableMakeupAIEmailRequestSelfiesAdapter.toJson(writer, value_.selfies)
        writer.endObject()
    }
}
