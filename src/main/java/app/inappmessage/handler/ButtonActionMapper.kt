/*
 * Maps a clicked button and its message to an InAppAction by parsing the button's Uri with the
 * message's extras; a Uri whose path is null or blank is passed as null.
 */
package app.inappmessage.handler

import app.mapper.Mapper
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import app.inappmessage.parser.InAppActionParser
import app.message.InAppAction

internal class ButtonActionMapper : Mapper<Pair<IInAppMessage, MessageButton>, InAppAction> {
    override fun map(input: Pair<IInAppMessage, MessageButton>): InAppAction =
        with(input) {
            val (inAppMessage, messageButton) = this // directly destructure

            val uri = messageButton.uri?.run { if (path.isNullOrBlank()) null else this }

            InAppActionParser.parse(uri, inAppMessage.extras)
        }
}
