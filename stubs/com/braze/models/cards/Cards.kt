// Stand-in for Braze's content-card models (com.braze.models.cards): a card read from the stand-in's
// data file. Dismissing, reading (isIndicatorHighlighted), viewing (logImpression) and clicking
// change the card's state in the Braze stand-in and are recorded under "braze". The obfuscated
// one-letter statics are Braze's internal log-message lambdas.
package com.braze.models.cards

import com.braze.enums.CardType
import com.braze.support.BrazeInternalMessage
import org.json.JSONObject
import standin.VendorCalls

open class Card(@JvmField internal val json: JSONObject) {
    val id: String = json.optString("id")
    open val cardType: CardType
        get() = runCatching { CardType.valueOf(json.optString("type", "DEFAULT")) }.getOrDefault(CardType.DEFAULT)
    val created: Long = json.optLong("created", 0L)
    val updated: Long = json.optLong("updated", created)
    val expiresAt: Long = json.optLong("expires_at", -1L)
    val isPinned: Boolean = json.optBoolean("pinned", false)
    val isDismissibleByUser: Boolean = json.optBoolean("dismissible", true)
    val isTest: Boolean = json.optBoolean("test", false)
    val url: String? = json.optString("url").takeIf { it.isNotEmpty() }
    val openUriInWebView: Boolean = json.optBoolean("open_in_webview", false)
    val extras: Map<String, String> = json.optJSONObject("extras")?.let { e ->
        e.keys().asSequence().associateWith { e.optString(it) }
    } ?: emptyMap()
    val isControl: Boolean get() = cardType == CardType.CONTROL

    var viewed: Boolean = json.optBoolean("viewed", false)
    var isClicked: Boolean = json.optBoolean("clicked", false)
        private set
    var isRemoved: Boolean = json.optBoolean("removed", false)
        private set

    var isIndicatorHighlighted: Boolean = json.optBoolean("read", false)
        set(value) {
            field = value
            VendorCalls.record("braze", "card.read", id, value)
        }

    var isDismissed: Boolean = json.optBoolean("dismissed", false)
        set(value) {
            if (field || !value) {
                field = value; return
            }
            field = true
            VendorCalls.record("braze", "card.dismiss", id)
        }

    val isExpired: Boolean get() = expiresAt > 0 && expiresAt <= System.currentTimeMillis() / 1000

    /**
     * Always records the view and returns true, on every call and for control cards too; Braze's
     * returns false when it cannot log the impression.
     */
    fun logImpression(): Boolean {
        viewed = true
        VendorCalls.record("braze", "card.impression", id)
        return true
    }

    /**
     * Likewise always records the click and returns true, repeats included; Braze's returns false
     * when the click cannot be logged.
     */
    fun logClick(): Boolean {
        isClicked = true
        VendorCalls.record("braze", "card.click", id)
        return true
    }

    override fun equals(other: Any?): Boolean = other is Card && other.id == id
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = "${javaClass.simpleName}{id=$id, type=$cardType, dismissed=$isDismissed, read=$isIndicatorHighlighted, viewed=$viewed}"

    companion object {
        /** Makes the model for one card of the data file. */
        @JvmStatic
        fun fromJson(json: JSONObject): Card = when (json.optString("type")) {
            "CAPTIONED_IMAGE" -> CaptionedImageCard(json)
            "IMAGE" -> ImageOnlyCard(json)
            "SHORT_NEWS" -> ShortNewsCard(json)
            "TEXT_ANNOUNCEMENT" -> TextAnnouncementCard(json)
            else -> Card(json)
        }

        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("Card.k", args)
    }
}

class CaptionedImageCard(json: JSONObject) : Card(json) {
    val title: String = json.optString("title")
    val description: String = json.optString("description")
    val imageUrl: String = json.optString("image")
    val domain: String? = json.optString("domain").takeIf { it.isNotEmpty() }
    val aspectRatio: Float = json.optDouble("aspect_ratio", 1.0).toFloat()
}

class ImageOnlyCard(json: JSONObject) : Card(json) {
    val imageUrl: String = json.optString("image")
    val domain: String? = json.optString("domain").takeIf { it.isNotEmpty() }
    val aspectRatio: Float = json.optDouble("aspect_ratio", 1.0).toFloat()
}

class ShortNewsCard(json: JSONObject) : Card(json) {
    val title: String? = json.optString("title").takeIf { it.isNotEmpty() }
    val description: String = json.optString("description")
    val imageUrl: String = json.optString("image")
    val domain: String? = json.optString("domain").takeIf { it.isNotEmpty() }
}

class TextAnnouncementCard(json: JSONObject) : Card(json) {
    val title: String? = json.optString("title").takeIf { it.isNotEmpty() }
    val description: String = json.optString("description")
    val domain: String? = json.optString("domain").takeIf { it.isNotEmpty() }
}
