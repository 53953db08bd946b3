/*
 * Converts LoyaltyTierContent to and from a JSON object with eight fields: three strings, two
 * booleans and three string lists, each read and written through one of three shared nullable
 * delegate adapters. Reading walks the object once, matching each key against options and clearing
 * one mask bit for each field it sees. If every field arrived, the mask selects the plain
 * constructor; if any is missing, it selects the mask-taking constructor, which is looked up once
 * and cached in constructorRef. Writing emits all eight keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyTierContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyTierContent>() {
    /**
     * The position of each name here is both the index selectName returns and the bit fromJson
     * clears, so reordering this list means changing the when branches and the mask bits together.
     */
    private val options = JsonReader.Options.of(
        "tierName",
        "displayName",
        "overrideStatusCard",
        "includeInTierSummary",
        "statusCardDescription",
        "benefits",
        "rewards",
        "cardBenefits",
    )

    /**
     * One String adapter serves tierName, displayName and statusCardDescription; the last argument
     * only labels the property in Moshi's error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "tierName",
    )

    /**
     * Uses the boxed Boolean class so the property can hold null; shared by overrideStatusCard and
     * includeInTierSummary.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "overrideStatusCard",
    )

    /**
     * Built from List<String> as a parameterized type so the element type is kept; shared by
     * benefits, rewards and cardBenefits.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "benefits",
    )

    @Volatile
    private var constructorRef: Constructor<LoyaltyTierContent>? = null

    override fun fromJson(reader: JsonReader): LoyaltyTierContent {
        // Starts with every bit set, and each field read clears its own bit, so a bit still set
        // afterwards marks a field absent from the JSON; if only tierName (bit 0) and benefits
        // (bit 5) arrive, the mask ends as 0b00100001.inv().
        var localVarbooleanmask: Int = -1
        reader.beginObject()
        var tierName: String? = null
        var displayName: String? = null
        var overrideStatusCard: Boolean? = null
        var includeInTierSummary: Boolean? = null
        var statusCardDescription: String? = null
        var benefits: List<String>? = null
        var rewards: List<String>? = null
        var cardBenefits: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tierName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit JSON null, so a
                    // present null reaches the constructor as null rather than being replaced by
                    // any default.
                    localVarbooleanmask = localVarbooleanmask and 0b00000001.inv()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b00000010.inv()
                }
                2 -> {
                    overrideStatusCard = nullableBooleanAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b00000100.inv()
                }
                3 -> {
                    includeInTierSummary = nullableBooleanAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b00001000.inv()
                }
                4 -> {
                    statusCardDescription = nullableStringAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b00010000.inv()
                }
                5 -> {
                    benefits = nullableListOfStringAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b00100000.inv()
                }
                6 -> {
                    rewards = nullableListOfStringAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b01000000.inv()
                }
                7 -> {
                    cardBenefits = nullableListOfStringAdapter.fromJson(reader)
                    localVarbooleanmask = localVarbooleanmask and 0b10000000.inv()
                }
            }
        }

        reader.endObject()
        // Equals 0b11111111.inv() only when all eight low bits were cleared, that is, every key
        // appeared at least once; a key seen twice keeps its last value and clears the same bit
        // again.
        return if (localVarbooleanmask == 0b11111111.inv()) {
            LoyaltyTierContent(
                tierName,
                displayName,
                overrideStatusCard,
                includeInTierSummary,
                statusCardDescription,
                benefits,
                rewards,
                cardBenefits,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<LoyaltyTierContent> = this.constructorRef
                ?: LoyaltyTierContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask argument tells the constructor which arguments to replace with their
            // defaults, and the final null fills the marker slot; in the tierName-and-benefits
            // example, bits 1 to 4, 6 and 7 are set, so those six properties take their defaults.
            localConstructor.newInstance(
                tierName,
                displayName,
                overrideStatusCard,
                includeInTierSummary,
                statusCardDescription,
                benefits,
                rewards,
                cardBenefits,
                localVarbooleanmask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyTierContent?) {
        // This adapter does not accept null itself; callers that need a JSON null wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Every key is written in options order, and a null property is still handed to its
        // adapter rather than skipped.
        writer.beginObject()
        writer.name("tierName")
        nullableStringAdapter.toJson(writer, value_.tierName)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("overrideStatusCard")
        nullableBooleanAdapter.toJson(writer, value_.overrideStatusCard)
        writer.name("includeInTierSummary")
        nullableBooleanAdapter.toJson(writer, value_.includeInTierSummary)
        writer.name("statusCardDescription")
        nullableStringAdapter.toJson(writer, value_.statusCardDescription)
        writer.name("benefits")
        nullableListOfStringAdapter.toJson(writer, value_.benefits)
        writer.name("rewards")
        nullableListOfStringAdapter.toJson(writer, value_.rewards)
        writer.name("cardBenefits")
        nullableListOfStringAdapter.toJson(writer, value_.cardBenefits)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length: 21 characters for the prefix with its parenthesis, 18
        // for the class name and 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("LoyaltyTierContent")
            append(')')
        }
    }
}
