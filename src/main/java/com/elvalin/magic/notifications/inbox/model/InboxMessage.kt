/*
 * Models an inbox message whose read status comes from its ReadState tags, and writes it to a
 * Parcel by hand. writeToParcel and createFromParcel must keep the same field order: the strings,
 * the timestamp, a count-prefixed list of tag names, the nullable single action, then a
 * count-prefixed list of actions.
 */
package com.elvalin.magic.notifications.inbox.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import app.message.InAppAction
import app.model.readstate.ReadState

@Keep
data class InboxMessage(
    val messageId: String,
    val internalId: String? = null,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val timestamp: Long,
    val tags: List<ReadState>,
    val action: InAppAction? = null,
    val actions: List<InAppAction> = emptyList()
) : Parcelable {

    /**
     * A message counts as unread until OPENED is among its tags, and as unseen until SEEN is. For
     * example, tags [SEEN] give isUnread true and isUnseen false.
     */
    fun isUnread() = !tags.contains(ReadState.OPENED)

    fun isUnseen() = !tags.contains(ReadState.SEEN)

    fun isDeleted() = tags.contains(ReadState.DELETED)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(internalId)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(imageUrl)
        dest.writeLong(timestamp)
        // Each list is written as its size and then its elements, so the reader knows how many to
        // read. For example, [SEEN, OPENED] becomes 2, "SEEN", "OPENED".
        dest.writeInt(tags.size)
        tags.forEach { dest.writeString(it.name) }
        dest.writeParcelable(action, flags)
        dest.writeInt(actions.size)
        actions.forEach { action -> dest.writeParcelable(action, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxMessage> = object : Parcelable.Creator<InboxMessage> {
            override fun createFromParcel(source: Parcel): InboxMessage {
                val messageId = source.readString()!!
                val internalId = source.readString()
                val title = source.readString()!!
                val body = source.readString()!!
                val imageUrl = source.readString()
                val timestamp = source.readLong()
                // valueOf throws IllegalArgumentException if a written tag name does not match a
                // ReadState constant.
                val tags = List(source.readInt()) { ReadState.valueOf(source.readString()!!) }
                // The InAppAction class loader is used to resolve the concrete action subclasses
                // when reading them back.
                val classLoader = InAppAction::class.java.classLoader
                val action = source.readParcelable<InAppAction>(classLoader)
                val actions = List(source.readInt()) { source.readParcelable<InAppAction>(classLoader)!! }
                return InboxMessage(messageId, internalId, title, body, imageUrl, timestamp, tags, action, actions)
            }

            override fun newArray(size: Int) = arrayOfNulls<InboxMessage>(size)
        }
    }
}
