/*
 * Converts a Source to and from a JSON object. fromJson walks the object once, matching keys
 * against options and delegating each value to a typed adapter built from the Moshi instance.
 * Required fields reject JSON null at once and are checked for absence after the object ends. Each
 * optional key that appears clears a bit in mask0, and the final mask decides between the plain
 * constructor and a cached reflective one that fills in defaults. toJson writes all nine keys in a
 * fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Source].
 */
class SourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Source>() {
    /**
     * Key order defines the indices that selectName returns and the when in fromJson matches;
     * reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount",
        "status", "currency", "card", "ideal", "bancontact", "giropay", "klarna")

    /**
     * Shared by id and status, both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "amount")

    /**
     * Used only for currency, whose null result is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullableStripeCardAdapter: JsonAdapter<StripeCard?> =
        moshi.adapter(StripeCard::class.java, emptySet(), "card")

    private val nullableStripeIdealAdapter: JsonAdapter<StripeIdeal?> =
        moshi.adapter(StripeIdeal::class.java, emptySet(), "ideal")

    private val nullableStripeBancontactAdapter: JsonAdapter<StripeBancontact?> =
        moshi.adapter(StripeBancontact::class.java, emptySet(), "bancontact")

    private val nullableStripeGiropayAdapter: JsonAdapter<StripeGiropay?> =
        moshi.adapter(StripeGiropay::class.java, emptySet(), "giropay")

    private val nullableStripeKlarnaAdapter: JsonAdapter<StripeKlarna?> =
        moshi.adapter(StripeKlarna::class.java, emptySet(), "klarna")

    /**
     * Looked up on the first decode that lacks an optional key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<Source>? = null

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Source)".
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Source").append(')')
    }


    override fun fromJson(reader: JsonReader): Source {
        // Required fields are held as nullable locals so that absence can be detected after the
        // loop.
        var id: String? = null
        var amount: Int? = null
        var status: String? = null
        var currency: String? = null
        var card: StripeCard? = null
        var ideal: StripeIdeal? = null
        var bancontact: StripeBancontact? = null
        var giropay: StripeGiropay? = null
        var klarna: StripeKlarna? = null
        // Bits 3 to 8 track currency through klarna; bits 0 to 2 belong to the required fields and
        // are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails immediately with unexpectedNull, while a missing key
                    // is only reported after endObject.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                3 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so the read value null is
                    // passed rather than the parameter default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    card = nullableStripeCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    ideal = nullableStripeIdealAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    bancontact = nullableStripeBancontactAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    giropay = nullableStripeGiropayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    klarna = nullableStripeKlarnaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe07 is -1 with bits 3 through 8 cleared (0x8+0x10+0x20+0x40+0x80+0x100 = 0x1f8),
        // meaning every optional key appeared, so the plain constructor is called. If only card
        // was absent, mask0 is 0xfffffe17 and the else branch runs.
        return if (mask0 == 0xfffffe07.toInt()) {
            Source(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount",
                        reader),
                status = status ?: throw Util.missingProperty("status", "status",
                        reader),
                currency = currency,
                card = card,
                ideal = ideal,
                bancontact = bancontact,
                giropay = giropay,
                klarna = klarna
            )
        } else {
            // The parameter types follow the nine properties in declaration order, then the int
            // bit mask and the marker parameter of Kotlin's synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Source> = this.constructorRef ?:
                    Source::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    java.lang.Integer::class.javaPrimitiveType, java.lang.String::class.java,
                    java.lang.String::class.java, StripeCard::class.java,
                    StripeIdeal::class.java, StripeBancontact::class.java,
                    StripeGiropay::class.java, StripeKlarna::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Required values are still checked here, so a missing id throws before the instance
            // is created; set mask bits make the constructor substitute defaults for the absent
            // optional fields.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                currency,
                card,
                ideal,
                bancontact,
                giropay,
                klarna,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Source?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("card")
        nullableStripeCardAdapter.toJson(writer, value_.card)
        writer.name("ideal")
        nullableStripeIdealAdapter.toJson(writer, value_.ideal)
        writer.name("bancontact")
        nullableStripeBancontactAdapter.toJson(writer, value_.bancontact)
        writer.name("giropay")
        nullableStripeGiropayAdapter.toJson(writer, value_.giropay)
        writer.name("klarna")
        nullableStripeKlarnaAdapter.toJson(writer, value_.klarna)
        writer.endObject()
    }
}
