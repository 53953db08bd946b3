package app.inappmessage

import app.inappmessage.handler.ButtonActionMapper
import app.inappmessage.handler.MessageActionMapper
import app.message.InAppAction
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.models.inappmessage.InAppMessageModal
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What tapping an in-app message or one of its buttons does: a link button opens its path in the
 * app, a button without a link copies the message's offer code, and a message with neither does
 * nothing of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageActionTest {
    private val modal = InAppMessageModal(
        JSONObject(
            """{"id":"m1","type":"MODAL","message":"10% off",
               "extras":{"copy-to-clipboard":"SAVE10"},
               "buttons":[{"id":0,"text":"Shop","uri":"magic://shop/product/lipstick-red?utm=iam"},
                          {"id":1,"text":"Copy code"},
                          {"id":2,"text":"Web","uri":"https://www.shop.example/uk/basket"}]}"""
        )
    )

    @Test
    fun aLinkButtonNavigatesAndACodeButtonCopiesTheCode() {
        val mapper = ButtonActionMapper()
        val (shop, copy, web) = modal.messageButtons.map { mapper.map(modal to it) }
        assertEquals(BrazeInAppAction.Link("magic://shop/product/lipstick-red?utm=iam", "/shop/product/lipstick-red?utm=iam"), shop)
        assertEquals(BrazeInAppAction.CopyToClipboard("", "SAVE10"), copy)
        assertEquals("/uk/basket", (web as BrazeInAppAction.Link).path)
    }

    @Test
    fun aMessageWithoutLinkOrCodeDoesNothing() {
        val plain = InAppMessageBase.fromJson(JSONObject("""{"id":"m2","type":"SLIDEUP","uri":"magic://"}"""))
        assertEquals(InAppAction.None, MessageActionMapper().map(plain))
    }
}
