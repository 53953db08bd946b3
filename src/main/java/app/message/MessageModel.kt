/*
 * Data holder implementing MessageState; toString prints it under the name Message.
 */
package app.message

import java.util.ArrayList

data class MessageModel(
    val messages: ArrayList<Any?>,
) : MessageState {
    override fun toString(): String = "Message(messages=$messages)"
}
