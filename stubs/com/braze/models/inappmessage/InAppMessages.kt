// Stand-in for Braze's in-app message models (IInAppMessage, InAppMessageBase, InAppMessageModal,
// InAppMessageSlideup, InAppMessageFull, MessageButton): a message read from the stand-in's data
// file. Impressions, clicks, button clicks and dismissals are recorded under "braze". The obfuscated
// one-letter statics are Braze's internal log-message lambdas.
package com.braze.models.inappmessage

import android.net.Uri
import com.braze.enums.inappmessage.ClickAction
import com.braze.enums.inappmessage.DismissType
import com.braze.enums.inappmessage.MessageType
import com.braze.support.BrazeInternalMessage
import org.json.JSONObject
import standin.VendorCalls

interface IInAppMessage {
    val messageType: MessageType
    val message: String?
    val extras: Map<String, String>
    val uri: Uri?
    val clickAction: ClickAction
    val dismissType: DismissType
    val isControl: Boolean
    val triggerEvent: String?
    fun logImpression(): Boolean
    fun logClick(): Boolean
    fun onAfterClosed()
}

interface IInAppMessageImmersive : IInAppMessage {
    val header: String?
    val messageButtons: List<MessageButton>
    fun logButtonClick(messageButton: MessageButton): Boolean
}

/** An HTML in-app message whose assets come as a zip (only named as a type). */
interface IInAppMessageZippedAssetHtml : IInAppMessage

open class InAppMessageBase(@JvmField internal val json: JSONObject) : IInAppMessage {
    val id: String = json.optString("id")
    override val messageType: MessageType
        get() = runCatching { MessageType.valueOf(json.optString("type", "SLIDEUP")) }.getOrDefault(MessageType.SLIDEUP)
    override val message: String? = json.optString("message").takeIf { it.isNotEmpty() }
    override val extras: Map<String, String> = json.optJSONObject("extras")?.let { e ->
        e.keys().asSequence().associateWith { e.optString(it) }
    } ?: emptyMap()
    override val uri: Uri? = json.optString("uri").takeIf { it.isNotEmpty() }?.let(Uri::parse)
    override val clickAction: ClickAction = if (uri != null) ClickAction.URI else ClickAction.NONE
    override val dismissType: DismissType = if (json.optBoolean("auto_dismiss", false)) DismissType.AUTO_DISMISS else DismissType.MANUAL
    override val isControl: Boolean get() = messageType == MessageType.CONTROL
    override val triggerEvent: String? = json.optString("trigger").takeIf { it.isNotEmpty() }
    val imageUrl: String? = json.optString("image").takeIf { it.isNotEmpty() }
    val remoteImageUrl: String? get() = imageUrl

    var impressionLogged = false
        private set
    var clickLogged = false
        private set

    /**
     * Only a repeat impression is refused here; Braze's also returns false when the message has no
     * trigger id to log against.
     */
    override fun logImpression(): Boolean {
        if (impressionLogged) return false
        impressionLogged = true
        VendorCalls.record("braze", "inAppMessage.impression", id)
        return true
    }

    /**
     * Records every call and returns true, even for a repeat click; Braze's refuses a second click
     * on a non-HTML message and returns false, as it also does when the message has no trigger id.
     */
    override fun logClick(): Boolean {
        clickLogged = true
        VendorCalls.record("braze", "inAppMessage.click", id)
        return true
    }

    override fun onAfterClosed() = VendorCalls.record("braze", "inAppMessage.closed", id)

    override fun toString(): String = "${javaClass.simpleName}{id=$id, type=$messageType, message=$message}"

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): InAppMessageBase = when (json.optString("type")) {
            "MODAL" -> InAppMessageModal(json)
            "FULL" -> InAppMessageFull(json)
            "SLIDEUP" -> InAppMessageSlideup(json)
            else -> InAppMessageBase(json)
        }

        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.e", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageBase.k", args)
    }
}

open class InAppMessageImmersiveBase(json: JSONObject) : InAppMessageBase(json), IInAppMessageImmersive {
    override val header: String? = json.optString("header").takeIf { it.isNotEmpty() }
    override val messageButtons: List<MessageButton> =
        json.optJSONArray("buttons")?.let { a -> (0 until a.length()).map { MessageButton(a.getJSONObject(it), it) } } ?: emptyList()

    /**
     * Records each press, repeats included, and always returns true; Braze's returns false once a
     * button click has already been logged for the message, or when it cannot log it.
     */
    override fun logButtonClick(messageButton: MessageButton): Boolean {
        VendorCalls.record("braze", "inAppMessage.buttonClick", id, messageButton.id)
        return true
    }

    companion object {
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBase.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBase.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBase.n", args)
        @JvmStatic fun o(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageImmersiveBase.o", args)
    }
}

class InAppMessageModal(json: JSONObject) : InAppMessageImmersiveBase(json)

class InAppMessageFull(json: JSONObject) : InAppMessageImmersiveBase(json)

class InAppMessageSlideup(json: JSONObject) : InAppMessageBase(json) {
    companion object {
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageSlideup.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("InAppMessageSlideup.m", args)
    }
}

class MessageButton(json: JSONObject, index: Int) {
    val id: Int = json.optInt("id", index)
    val text: String? = json.optString("text").takeIf { it.isNotEmpty() }
    val uri: Uri? = json.optString("uri").takeIf { it.isNotEmpty() }?.let(Uri::parse)
    val clickAction: ClickAction = if (uri != null) ClickAction.URI else ClickAction.NONE

    override fun toString(): String = "MessageButton{id=$id, text=$text, uri=$uri}"

    companion object {
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("MessageButton.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("MessageButton.c", args)
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("MessageButton.d", args)
    }
}
