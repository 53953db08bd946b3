/*
 * Bundles many small platform services behind one class, with the constructor-chosen kind deciding
 * which crypto object getDigest returns. The companion holds static helpers that resolve Typefaces
 * and build ByteString values from Base64, hex, UTF-8 text or raw arrays. Instance members
 * delegate codec queries to MediaCodecList, pick sans-serif typeface variants, and add window
 * insets onto a view's starting padding. They also summarise list preferences, turn Braze content
 * cards into InboxMessage objects and serialise lists to JSON. Several interface methods return
 * fixed answers: not cacheable, priority 1, no subtitle formats supported.
 */
package app.compat

import app.bytes.Base64Tables
import app.bytes.ByteString
import app.bytes.ByteStrings
import app.cache.Cacheable
import app.codec.CodecInspector
import calendar.CalendarRepository as CryptoProvider
import kotlin.time.DurationUnit
import app.duration.DurationUtils
import fonts.FontCallback as FontResolver
import app.format.ListFormatter
import app.hex.HexDigits
import app.hit.Hit
import app.insets.InitialPadding
import app.insets.PaddingListener
import app.lifecycle.Releasable
import app.mapping.Mapper
import app.message.InAppAction
import app.model.readstate.ReadState
import app.parser.InAppActionParser
import fonts.GenericFamily
import fonts.FontFamilyRef
import app.text.SummaryProvider
import fonts.TextStyleSpan
import app.transport.Factory
import app.transport.SubtitleParser
import formats.Format
import app.view.WindowInsetsCompat
import app.work.Block
import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.text.TextUtils
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.braze.enums.CardType
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction
import com.elvalin.magic.notifications.inbox.model.InboxMessage
import com.google.gson.GsonBuilder
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

/**
 * kind is fixed by the constructor used: 11 from a Context, 8 from a Block, 0 from no arguments.
 * Of the members here, only getDigest reads it, and there 13 selects KeyFactory while every other
 * value selects Signature.
 */
open class PlatformAdapter(
    @JvmField val kind: Int,
) : Factory,
    FontResolver,
    Mapper,
    PaddingListener,
    CryptoProvider,
    CodecInspector,
    Cacheable,
    ListFormatter,
    Releasable,
    Hit,
    SummaryProvider {

    /**
     * The application context is read but not kept, so this constructor's only lasting effect is
     * kind 11.
     */
    constructor(context: Context) : this(11) {
        context.applicationContext
    }

    /**
     * The block is not stored; the constructor only sets kind to 8.
     */
    constructor(block: Block) : this(8)

    // AnalyticsProvider's dispatcher: built and held, no member read, so the default kind 0.
    constructor() : this(0)

    companion object {
        // A mutable static slot exposed to Java; no member of this class assigns or reads it.
        @JvmField
        var instance: PlatformAdapter? = null

        @JvmStatic
        fun resolveTypeface(
            familyName: String?,
            style: FontFamilyRef,
            styleFlags: Int,
        ): Typeface {
            // Takes this shortcut only when hasFlag(styleFlags, 0) holds, the style is regular and
            // no family is named; otherwise it converts the style first.
            if (TextStyleSpan.hasFlag(styleFlags, 0) && style == FontFamilyRef.regular && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = InAppActionParser.toTypefaceStyle(style, styleFlags)
            // A named family goes through Typeface.create, and a null or empty name uses
            // defaultFromStyle, both with the same converted style.
            return if (!familyName.isNullOrEmpty()) Typeface.create(familyName, typefaceStyle) else Typeface.defaultFromStyle(typefaceStyle)
        }

        // Decodes standard or URL-safe Base64; returns null on invalid input.
        @JvmStatic
        fun String.decodeBase64(): ByteString? {
            val alphabet = Base64Tables.standardAlphabet
            var limit = length
            // Trailing padding and whitespace are dropped so that limit counts only data
            // characters, e.g. "TWE=" gives limit 3.
            while (limit > 0) {
                val c = this[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') break
                limit--
            }
            // Computes in Long so limit * 6 cannot overflow; for limit 3 the capacity is 3 * 6 / 8
            // = 2 bytes.
            val outCapacity = (limit * 6L / 8L).toInt()
            var out = ByteArray(outCapacity)
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = this[pos].code
                // Maps 'A'-'Z' to 0..25, 'a'-'z' to 26..51 (97 - 71 = 26) and '0'-'9' to 52..61
                // (48 + 4 = 52).
                val bits = when (c) {
                    in 65 until 91 -> c - 65
                    in 97 until 123 -> c - 71
                    in 48 until 58 -> c + 4
                    // Accepts both '+' and '-' as 62, and both '/' and '_' as 63, so standard and
                    // URL-safe input decode alike.
                    43, 45 -> 62
                    47, 95 -> 63
                    // Whitespace inside the data is skipped; pos must advance before continue or
                    // the loop would never end.
                    10, 13, 32, 9 -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // Each character adds 6 bits, so after four characters the low 24 bits of word
                // hold three bytes.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    // toByte keeps only the low 8 bits of each shift, so bits left from earlier
                    // groups never reach the output and word needs no reset.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // One leftover character (6 bits) cannot form a byte and is rejected. For "TWE", T=19,
            // W=22, E=4 give word 79236; shl 6 gives 5071104, then shr 16 is 77 ('M') and shr 8
            // truncates to 97 ('a').
            when (inCount % 4) {
                1 -> return null
                // Two leftover characters hold 12 bits; shl 12 then shr 16 keeps the top 8 of them
                // as one byte.
                2 -> out[outCount++] = ((word shl 12) shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // Skipped inner whitespace still counts in limit, so the array is trimmed to the bytes
            // actually written.
            if (outCount != outCapacity) {
                out = out.copyOf(outCount)
            }
            return ByteString(out)
        }

        @JvmStatic
        fun String.decodeHex(): ByteString {
            // Odd-length input fails with IllegalArgumentException before any digit is decoded.
            require(length % 2 == 0) { "Unexpected hex string: $this" }
            val result = ByteArray(length / 2)
            for (i in result.indices) {
                // The first digit of each pair is the high nibble, e.g. "4f" gives (4 shl 4) + 15
                // = 79.
                val high = HexDigits.decodeHexDigit(this[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(this[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            val byteString = ByteString(toByteArray(Charsets.UTF_8))
            // Keeps the source string in the utf8 field alongside its encoded bytes.
            byteString.utf8 = this
            return byteString
        }

        // A byteCount of -1234567890 means "up to the end of the array".
        @JvmStatic
        fun ByteArray.toByteString(offset: Int, byteCount: Int): ByteString {
            var count = byteCount
            if (count == -1234567890) {
                count = size
            }
            // Offset and count are checked before copying; the copy covers offset until offset +
            // count.
            ByteStrings.checkOffsetAndCount(size, offset, count)
            return ByteString(copyOfRange(offset, count + offset))
        }

        @JvmStatic
        fun byteStringOf(data: ByteArray): ByteString = data.toByteString(0, -1234567890)
    }

    override fun isCacheable(): Boolean = false

    override fun getPriority(format: Format): Int = 1

    /**
     * Indexes run from 0 until getCodecCount().
     */
    override fun getCodecInfo(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun supportsCodec(codec: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = false

    override fun isSecurePlaybackSupported(
        feature: String,
        mimeType: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        // True only for the "secure-playback" feature with "video/avc"; the capabilities argument
        // is not consulted.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun isFormatSupported(format: Format): Boolean = false

    override fun create(format: Format): SubtitleParser {
        // Matches isFormatSupported, which rejects every format, so every call throws.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Passing a null family sends resolveTypeface down its default path.
     */
    override fun createTypefaceDefault(style: FontFamilyRef, styleFlags: Int): Typeface = resolveTypeface(null, style, styleFlags)

    // Picks a sans-serif variant by weight and falls back to plain "sans-serif"
    // when the variant resolves to the platform default.
    override fun createTypefaceSans(family: GenericFamily, style: FontFamilyRef, styleFlags: Int): Typeface {
        // Buckets the weight by hundreds, e.g. 350 gives 3 (light) and 500 gives medium, while
        // 400, 600 and 700 fall through to plain "sans-serif".
        val requested = when (style.weight / 100) {
            0, 1 -> "sans-serif-thin"
            2, 3 -> "sans-serif-light"
            5 -> "sans-serif-medium"
            8, 9, 10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        var typeface: Typeface? = null
        if (requested.isNotEmpty()) {
            val candidate = resolveTypeface(requested, style, styleFlags)
            // The candidate is kept only if it differs from both the default typeface in that
            // style and the default-from-style typeface; otherwise the fallback below applies.
            if (candidate != Typeface.create(Typeface.DEFAULT, InAppActionParser.toTypefaceStyle(style, styleFlags)) &&
                candidate != resolveTypeface(null, style, styleFlags)
            ) {
                typeface = candidate
            }
        }
        return typeface ?: resolveTypeface("sans-serif", style, styleFlags)
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat, initialPadding: InitialPadding): WindowInsetsCompat {
        // Insets are added onto the initialPadding values without storing them back, so repeated
        // calls start from the same padding.
        val bottom = initialPadding.bottom + insets.bottom
        // 1 is View.LAYOUT_DIRECTION_RTL.
        val isRtl = v.layoutDirection == 1
        val leftInset = insets.left
        val rightInset = insets.right
        // In right-to-left layouts start is the right edge, e.g. an initial start of 16 with a
        // right inset of 24 gives 40.
        val start = initialPadding.start + if (isRtl) rightInset else leftInset
        val end = initialPadding.end + if (isRtl) leftInset else rightInset
        v.setPaddingRelative(start, initialPadding.top, end, bottom)
        // The insets are returned unchanged, not consumed, so later listeners still see them.
        return insets
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getDigest(algorithm: String?, provider: Provider?): Any = when (kind) {
        // A null provider falls back to the default provider lookup; an unknown algorithm throws
        // NoSuchAlgorithmException.
        13 -> provider?.let { KeyFactory.getInstance(algorithm, it) } ?: KeyFactory.getInstance(algorithm)
        else -> provider?.let { Signature.getInstance(algorithm, it) } ?: Signature.getInstance(algorithm)
    }

    override fun getSummary(preference: Preference): CharSequence? {
        // Any preference that is not a ListPreference fails this cast with ClassCastException.
        val listPref = preference as ListPreference
        val entry = listPref.entry
        // A null or empty entry is replaced by a fixed string resource.
        return if (TextUtils.isEmpty(entry)) listPref.context.getString(2132017772) else entry
    }

    override fun reset() {}

    override fun release() {}

    // Maps a Braze content card to an InboxMessage.
    override fun map(input: Any?): Any? = toInboxMessage(input as Any)

    fun toInboxMessage(item: Any): Any? {
        val card = item as Card
        // Flags accumulate, e.g. a clicked and dismissed card yields [OPENED, DELETED].
        val readState = mutableListOf<ReadState>()

        if (card.isClicked) readState += ReadState.OPENED
        if (card.isIndicatorHighlighted) readState += ReadState.SEEN
        if (card.isRemoved || card.isDismissed || card.isExpired || card.isControl) readState += ReadState.DELETED

        // The clipboard extra takes precedence over the card URL; a missing value becomes an empty
        // string.
        val action: InAppAction? = if (card.extras.containsKey("copy-to-clipboard")) {
            BrazeInAppAction.CopyToClipboard("", card.extras["copy-to-clipboard"] ?: "")
        } else {
            val url = card.url
            // A null or empty URL gives no action; otherwise the URL fills both Link arguments.
            if (url != null && url.length > 0) BrazeInAppAction.Link(url, url) else null
        }
        // May be null when the card carries no "card-id" extra.
        val cardId = card.extras["card-id"]

        // created is read in seconds and converted to milliseconds through a Duration, e.g. 1700
        // becomes 1700000.
        return when (card.cardType) {
            CardType.IMAGE -> {
                val imageOnlyCard = card as ImageOnlyCard
                // Image-only cards carry no text, so title and description are empty strings.
                InboxMessage(imageOnlyCard.id, cardId, "", "", imageOnlyCard.imageUrl, DurationUtils.toMillis(TimeConversions.toDuration(imageOnlyCard.created, DurationUnit.SECONDS)), readState, action)
            }

            CardType.CAPTIONED_IMAGE -> {
                val captionedImageCard = card as CaptionedImageCard
                InboxMessage(captionedImageCard.id, cardId, captionedImageCard.title, captionedImageCard.description, captionedImageCard.imageUrl, DurationUtils.toMillis(TimeConversions.toDuration(captionedImageCard.created, DurationUnit.SECONDS)), readState, action)
            }

            CardType.SHORT_NEWS -> {
                val shortNewsCard = card as ShortNewsCard
                InboxMessage(shortNewsCard.id, cardId, shortNewsCard.title.orEmpty(), shortNewsCard.description, shortNewsCard.imageUrl, DurationUtils.toMillis(TimeConversions.toDuration(shortNewsCard.created, DurationUnit.SECONDS)), readState, action)
            }

            CardType.TEXT_ANNOUNCEMENT -> {
                val announcementCard = card as TextAnnouncementCard
                // Text announcements have no image, so the image slot is null.
                InboxMessage(announcementCard.id, cardId, announcementCard.title.orEmpty(), announcementCard.description, null, DurationUtils.toMillis(TimeConversions.toDuration(announcementCard.created, DurationUnit.SECONDS)), readState, action)
            }

            else -> {
                // Any other card type keeps only its id, time, read state and action, with empty
                // text and no image.
                InboxMessage(card.id, cardId, "", "", null, DurationUtils.toMillis(TimeConversions.toDuration(card.created, DurationUnit.SECONDS)), readState, action)
            }
        }
    }

    override fun format(list: ArrayList<*>): String {
        // serializeNulls writes null fields and elements as JSON null instead of omitting them; a
        // new Gson is built on every call.
        val gson = GsonBuilder().apply { serializeNulls() }.create()
        return gson.toJson(list)
    }
}
