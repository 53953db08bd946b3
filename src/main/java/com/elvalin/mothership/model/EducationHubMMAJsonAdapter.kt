/*
 * Converts EducationHubMMA to and from a JSON object with 23 nullable keys. The values go through
 * adapters for String, Image, a list of EducationHubMMALevel and the nested RewardState and State
 * types, each obtained from the Moshi instance given to the constructor. fromJson records in a
 * 23-bit mask which keys it met. If every key was present it calls the primary constructor;
 * otherwise it reflectively calls Kotlin's default-arguments constructor with the mask, so absent
 * properties take their declared defaults. The reflected constructor is cached in constructorRef,
 * and toJson writes all keys in the same order as options.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EducationHubMMAJsonAdapter(moshi: Moshi) : JsonAdapter<EducationHubMMA>() {
    /**
     * selectName returns a name's position in this list, and fromJson uses the same positions for
     * its branches and mask bits: index n clears bit n (1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "preTitle", "title", "body", "cardImageMobile", "cardImageDesktop", "cardCopy", "completedCardBody", "startedCardBody", "completedBody", "startedBody", "cardCta", "startedCardCta", "completedCardCta", "levels", "reward", "rewardTitle", "rewardCopy", "rewardImage", "rewardState", "rewardCode", "state")

    /**
     * Shared by all seventeen String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Used for cardImageMobile, cardImageDesktop and rewardImage.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, kotlin.collections.emptySet(), "cardImageMobile")

    /**
     * The parameterized List type makes Moshi build a list adapter whose elements go through the
     * adapter it resolves for EducationHubMMALevel.
     */
    private val nullableListOfEducationHubMMALevelAdapter: JsonAdapter<kotlin.collections.List<EducationHubMMALevel>?> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, EducationHubMMALevel::class.java), kotlin.collections.emptySet(), "levels")

    private val nullableRewardStateAdapter: JsonAdapter<EducationHubMMA.RewardState?> = moshi.adapter(EducationHubMMA.RewardState::class.java, kotlin.collections.emptySet(), "rewardState")

    private val nullableStateAdapter: JsonAdapter<EducationHubMMA.State?> = moshi.adapter(EducationHubMMA.State::class.java, kotlin.collections.emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<EducationHubMMA>? = null

    /**
     * 37 is the exact length of the appended text.
     */
    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(EducationHubMMA)") }
    }

    override fun fromJson(reader: JsonReader): EducationHubMMA {
        // All 32 bits start set. Each key read clears its own bit, even when the value is JSON
        // null, so an explicit null replaces the property's default.
        var mask: Int = -1
        var id: String? = null
        var slug: String? = null
        var preTitle: String? = null
        var title: String? = null
        var body: String? = null
        var cardImageMobile: Image? = null
        var cardImageDesktop: Image? = null
        var cardCopy: String? = null
        var completedCardBody: String? = null
        var startedCardBody: String? = null
        var completedBody: String? = null
        var startedBody: String? = null
        var cardCta: String? = null
        var startedCardCta: String? = null
        var completedCardCta: String? = null
        var levels: kotlin.collections.List<EducationHubMMALevel>? = null
        var reward: String? = null
        var rewardTitle: String? = null
        var rewardCopy: String? = null
        var rewardImage: Image? = null
        var rewardState: EducationHubMMA.RewardState? = null
        var rewardCode: String? = null
        var state: EducationHubMMA.State? = null
        // beginObject throws if the next token is not an object, so a top-level JSON null or array
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names come back as -1. The name and its whole value, however deeply
                    // nested, are skipped, and the loop moves on to the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 1.inv())
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 2.inv())
                }
                2 -> {
                    preTitle = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 4.inv())
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 8.inv())
                }
                4 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 16.inv())
                }
                5 -> {
                    cardImageMobile = nullableImageAdapter.fromJson(reader)
                    mask = (mask and 32.inv())
                }
                6 -> {
                    cardImageDesktop = nullableImageAdapter.fromJson(reader)
                    mask = (mask and 64.inv())
                }
                7 -> {
                    cardCopy = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 128.inv())
                }
                8 -> {
                    completedCardBody = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 256.inv())
                }
                9 -> {
                    startedCardBody = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 512.inv())
                }
                10 -> {
                    completedBody = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 1024.inv())
                }
                11 -> {
                    startedBody = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 2048.inv())
                }
                12 -> {
                    cardCta = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 4096.inv())
                }
                13 -> {
                    startedCardCta = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 8192.inv())
                }
                14 -> {
                    completedCardCta = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 16384.inv())
                }
                15 -> {
                    levels = nullableListOfEducationHubMMALevelAdapter.fromJson(reader)
                    // From here on, the masks are written as negative literals. -32769 is the
                    // bitwise inverse of 32768 (1 shl 15), so it clears bit 15 just as n.inv()
                    // does for the lower bits.
                    mask = (mask and (-32769))
                }
                16 -> {
                    reward = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (-65537))
                }
                17 -> {
                    rewardTitle = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (-131073))
                }
                18 -> {
                    rewardCopy = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (-262145))
                }
                19 -> {
                    rewardImage = nullableImageAdapter.fromJson(reader)
                    mask = (mask and (-524289))
                }
                20 -> {
                    rewardState = nullableRewardStateAdapter.fromJson(reader)
                    mask = (mask and (-1048577))
                }
                21 -> {
                    rewardCode = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (-2097153))
                }
                22 -> {
                    state = nullableStateAdapter.fromJson(reader)
                    // -4194305 is the inverse of 4194304 (1 shl 22), the highest bit in use.
                    mask = (mask and (-4194305))
                }
            }
        }
        reader.endObject()
        // -1 with bits 0–22 cleared is -(1 shl 23) = -8388608, so this branch runs only when all
        // 23 keys were read. If only state is missing, bit 22 stays set and the mask is -4194304,
        // which sends the read to the reflective path.
        if (mask == -8388608) {
            return EducationHubMMA(id, slug, preTitle, title, body, cardImageMobile, cardImageDesktop, cardCopy, completedCardBody, startedCardBody, completedBody, startedBody, cardCta, startedCardCta, completedCardCta, levels, reward, rewardTitle, rewardCopy, rewardImage, rewardState, rewardCode, state)
        }
        // Copying to a local reads the volatile field once; null means no earlier read has needed
        // the constructor.
        var localConstructor: Constructor<EducationHubMMA>? = this.constructorRef
        if (localConstructor == null) {
            // The 25 parameter types are the 23 properties in declaration order, the Int mask and
            // the DefaultConstructorMarker. List appears raw because the reflected signature
            // carries no type arguments.
            localConstructor = EducationHubMMA::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Image::class.java, Image::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, kotlin.collections.List::class.java, String::class.java, String::class.java, String::class.java, Image::class.java, EducationHubMMA.RewardState::class.java, String::class.java, EducationHubMMA.State::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Positions 0–22 must follow the constructor's parameter order, which is also the order of
        // the options indices.
        val dfltArray: kotlin.Array<Any?> = arrayOfNulls<Any?>(25)
        dfltArray[0] = id
        dfltArray[1] = slug
        dfltArray[2] = preTitle
        dfltArray[3] = title
        dfltArray[4] = body
        dfltArray[5] = cardImageMobile
        dfltArray[6] = cardImageDesktop
        dfltArray[7] = cardCopy
        dfltArray[8] = completedCardBody
        dfltArray[9] = startedCardBody
        dfltArray[10] = completedBody
        dfltArray[11] = startedBody
        dfltArray[12] = cardCta
        dfltArray[13] = startedCardCta
        dfltArray[14] = completedCardCta
        dfltArray[15] = levels
        dfltArray[16] = reward
        dfltArray[17] = rewardTitle
        dfltArray[18] = rewardCopy
        dfltArray[19] = rewardImage
        dfltArray[20] = rewardState
        dfltArray[21] = rewardCode
        dfltArray[22] = state
        // Set bits in this mask tell the constructor which parameters to replace with their
        // defaults.
        dfltArray[23] = mask
        // The marker parameter only sets this constructor's signature apart, so null is passed.
        dfltArray[24] = null
        return localConstructor.newInstance(*dfltArray)
    }
    
    override fun toJson(writer: JsonWriter, value_: EducationHubMMA?) {
        // A null value is rejected; callers who need to write nullable values wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null, and the writer's serializeNulls
        // setting decides whether those null entries reach the output.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("preTitle")
        nullableStringAdapter.toJson(writer, value_.preTitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("cardImageMobile")
        nullableImageAdapter.toJson(writer, value_.cardImageMobile)
        writer.name("cardImageDesktop")
        nullableImageAdapter.toJson(writer, value_.cardImageDesktop)
        writer.name("cardCopy")
        nullableStringAdapter.toJson(writer, value_.cardCopy)
        writer.name("completedCardBody")
        nullableStringAdapter.toJson(writer, value_.completedCardBody)
        writer.name("startedCardBody")
        nullableStringAdapter.toJson(writer, value_.startedCardBody)
        writer.name("completedBody")
        nullableStringAdapter.toJson(writer, value_.completedBody)
        writer.name("startedBody")
        nullableStringAdapter.toJson(writer, value_.startedBody)
        writer.name("cardCta")
        nullableStringAdapter.toJson(writer, value_.cardCta)
        writer.name("startedCardCta")
        nullableStringAdapter.toJson(writer, value_.startedCardCta)
        writer.name("completedCardCta")
        nullableStringAdapter.toJson(writer, value_.completedCardCta)
        writer.name("levels")
        // The list adapter writes levels as a JSON array, sending each element through the
        // EducationHubMMALevel adapter.
        nullableListOfEducationHubMMALevelAdapter.toJson(writer, value_.levels)
        writer.name("reward")
        nullableStringAdapter.toJson(writer, value_.reward)
        writer.name("rewardTitle")
        nullableStringAdapter.toJson(writer, value_.rewardTitle)
        writer.name("rewardCopy")
        nullableStringAdapter.toJson(writer, value_.rewardCopy)
        writer.name("rewardImage")
        nullableImageAdapter.toJson(writer, value_.rewardImage)
        writer.name("rewardState")
        nullableRewardStateAdapter.toJson(writer, value_.rewardState)
        writer.name("rewardCode")
        nullableStringAdapter.toJson(writer, value_.rewardCode)
        writer.name("state")
        nullableStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
