/*
 * Converts LoyaltyCard objects to and from JSON objects with Moshi, passing each property to a
 * per-type adapter taken once from the Moshi instance. Reading walks the object's keys, stores
 * each recognized value and clears one bit of a mask for each key seen. The mask then picks a
 * constructor: the plain one when all twelve keys appeared, otherwise a default-argument
 * constructor found by reflection and cached for later calls. Writing emits all twelve keys in a
 * fixed order. The key list, the branch numbers, the mask bits and the reflective parameter list
 * must stay aligned.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class LoyaltyCardJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCard>() {
    /**
     * The position of a name in this list is what selectName returns, and index n pairs with mask
     * bit 1 shl n below, so a key may only be added together with a matching branch and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type", "title", "description", "actionCopy", "image", "link", "promoCode",
            "tierName", "expiryDate", "benefitCard", "birthdayCard", "loyaltyCoinCard"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val nullableLinkAdapter: JsonAdapter<Link?> =
        moshi.adapter(Link::class.java, emptySet(), "link")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "expiryDate")

    /**
     * The boxed Boolean class is used so the adapter can return null as well as true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "benefitCard")

    @Volatile
    private var constructorRef: Constructor<LoyaltyCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyCard)"

    override fun fromJson(reader: JsonReader): LoyaltyCard {
        var type: String? = null
        var title: String? = null
        var description: String? = null
        var actionCopy: String? = null
        var image: Image? = null
        var link: Link? = null
        var promoCode: String? = null
        var tierName: String? = null
        var expiryDate: OffsetDateTime? = null
        var benefitCard: Boolean? = null
        var birthdayCard: Boolean? = null
        var loyaltyCoinCard: Boolean? = null
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        // The mask starts at -1, so each of the twelve low bits stays set until its key is read;
        // an explicit JSON null still clears the bit, so null then replaces any default value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is read again and the later value wins, since its bit is
                    // already clear.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    actionCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    tierName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    expiryDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    benefitCard = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    birthdayCard = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    loyaltyCoinCard = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has only the twelve low bits clear, meaning every key appeared, so the
        // primary constructor can take all values directly; for example, a body with just type and
        // title leaves mask 0xfffffffc and fails this test.
        return if (mask == 0xfffff000.toInt()) {
            LoyaltyCard(
                type = type,
                title = title,
                description = description,
                actionCopy = actionCopy,
                image = image,
                link = link,
                promoCode = promoCode,
                tierName = tierName,
                expiryDate = expiryDate,
                benefitCard = benefitCard,
                birthdayCard = birthdayCard,
                loyaltyCoinCard = loyaltyCoinCard
            )
        } else {
            // The parameter list is the twelve property types, then the Int mask and the marker
            // class; getDeclaredConstructor throws if LoyaltyCard declares no constructor with
            // exactly these types.
            val localConstructor: Constructor<LoyaltyCard> = this.constructorRef ?: LoyaltyCard::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Image::class.java,
                Link::class.java, String::class.java, String::class.java, OffsetDateTime::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The set bits in mask tell this constructor which arguments to replace with the
            // property defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(type, title, description, actionCopy, image, link, promoCode,
                tierName, expiryDate, benefitCard, birthdayCard, loyaltyCoinCard, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: LoyaltyCard?) {
        // Null is rejected rather than written; callers who need null support wrap this adapter
        // with nullSafe, as the message says.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; Moshi's writer drops the pending name
        // for a null value unless serializeNulls is on.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, `value_`.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, `value_`.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value_`.description)
        writer.name("actionCopy")
        nullableStringAdapter.toJson(writer, `value_`.actionCopy)
        writer.name("image")
        nullableImageAdapter.toJson(writer, `value_`.image)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, `value_`.link)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, `value_`.promoCode)
        writer.name("tierName")
        nullableStringAdapter.toJson(writer, `value_`.tierName)
        writer.name("expiryDate")
        nullableOffsetDateTimeAdapter.toJson(writer, `value_`.expiryDate)
        writer.name("benefitCard")
        nullableBooleanAdapter.toJson(writer, `value_`.benefitCard)
        writer.name("birthdayCard")
        nullableBooleanAdapter.toJson(writer, `value_`.birthdayCard)
        writer.name("loyaltyCoinCard")
        nullableBooleanAdapter.toJson(writer, `value_`.loyaltyCoinCard)
        writer.endObject()
    }
}
