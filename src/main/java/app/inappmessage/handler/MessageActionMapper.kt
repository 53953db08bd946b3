/*
 * Maps a clicked message to an InAppAction from its Uri and extras, and treats a Uri with a null
 * or blank path as no Uri.
 */
package app.inappmessage.handler

import app.mapper.Mapper
import app.message.InAppAction
import com.braze.models.inappmessage.IInAppMessage
import app.inappmessage.parser.InAppActionParser

internal class MessageActionMapper : Mapper<IInAppMessage, InAppAction> {
    override fun map(input: IInAppMessage): InAppAction =
        with(input) {
            val uri = input.uri?.run { if (path.isNullOrBlank()) null else this }

            InAppActionParser.parse(uri, extras)
        }
}
