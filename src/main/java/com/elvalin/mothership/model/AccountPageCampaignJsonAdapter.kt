/*
 * Converts AccountPageCampaign to and from JSON with Moshi. fromJson reads the keys in any order
 * into locals and records in mask which optional keys appeared. If all of them appeared, it calls
 * the primary constructor. Otherwise it calls a reflected default-arguments constructor, cached in
 * constructorRef. toJson writes every property back in a fixed order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountPageCampaignJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountPageCampaign>() {
    /**
     * selectName returns a position in this list, so this order must match the when branches in
     * fromJson: 0 is campaignId and 6 is rightImage.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "campaignId",
            "headline",
            "body",
            "terms",
            "loginCopy",
            "leftImage",
            "rightImage",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "campaignId",
        )
    /**
     * One adapter serves headline, body, terms and loginCopy, though only headline is passed as
     * the property name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "headline",
        )
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(
            Image::class.java,
            emptySet(),
            "leftImage",
        )

    /**
     * Keeps the reflected constructor after its first lookup; volatile makes the stored value
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AccountPageCampaign>? = null

    override fun toString(): String =
        StringUtils2.buildString(41, "GeneratedJsonAdapter(AccountPageCampaign)", "toString(...)")

    override fun fromJson(reader: JsonReader): AccountPageCampaign {
        reader.beginObject()

        var campaignId: String? = null
        var headline: String? = null
        var body: String? = null
        var terms: String? = null
        var loginCopy: String? = null
        var leftImage: Image? = null
        var rightImage: Image? = null
        // Each optional property read clears its bit; -127 means all of them were present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull, while a missing key fails later
                // with missingProperty. A repeated key overwrites the earlier value.
                0 -> campaignId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "campaignId",
                        "campaignId",
                        reader,
                    )
                1 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for parameter n, so headline at index 1 clears bit 1. The bit
                    // is cleared even when the value read is null, so an explicit null is kept.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    loginCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    leftImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    rightImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // Bit 0 (campaignId) is never cleared, so only the optional keys decide this test.
        // Example: if only headline was missing, bit 1 stays set, mask is 0xffffff83, and the
        // reflective path below runs.
        if (mask == 0xffffff81.toInt()) {
            if (campaignId != null) {
                return AccountPageCampaign(
                    campaignId = campaignId,
                    headline = headline,
                    body = body,
                    terms = terms,
                    loginCopy = loginCopy,
                    leftImage = leftImage,
                    rightImage = rightImage,
                )
            } else {
                throw Util.missingProperty("campaignId", "campaignId", reader)
            }
        }
        var localConstructor: Constructor<AccountPageCampaign>? = constructorRef
        if (localConstructor == null) {
            // Kotlin gives classes with default parameter values a constructor taking all
            // parameters, then an int whose set bits choose defaults, then a marker argument.
            localConstructor =
                AccountPageCampaign::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Image::class.java,
                    Image::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = localConstructor
        }
        // campaignId must still be checked here, because this path runs whenever any optional key
        // was absent; the marker slot takes null.
        return localConstructor.newInstance(
            campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
            headline,
            body,
            terms,
            loginCopy,
            leftImage,
            rightImage,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountPageCampaign?,
    ) {
        // Wrapping with nullSafe() lets a null value be written instead of thrown.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        stringAdapter.toJson(
            writer,
            value_.campaignId,
        )
        writer.name("headline")
        nullableStringAdapter.toJson(
            writer,
            value_.headline,
        )
        writer.name("body")
        nullableStringAdapter.toJson(
            writer,
            value_.body,
        )
        writer.name("terms")
        nullableStringAdapter.toJson(
            writer,
            value_.terms,
        )
        writer.name("loginCopy")
        nullableStringAdapter.toJson(
            writer,
            value_.loginCopy,
        )
        writer.name("leftImage")
        nullableImageAdapter.toJson(
            writer,
            value_.leftImage,
        )
        writer.name("rightImage")
        nullableImageAdapter.toJson(
            writer,
            value_.rightImage,
        )
        writer.endObject()
    }
}
