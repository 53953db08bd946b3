// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message held in a Bundle, as FCM does.
package com.google.firebase.messaging

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RemoteMessage(bundle: Bundle?) : Parcelable {
    @JvmField val bundle: Bundle = bundle ?: Bundle()

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it != "from" && it != "message_type" && it != "collapse_key" }
            .mapNotNull { k -> (bundle.get(k) as? String)?.let { k to it } }
            .toMap()

    val messageId: String? get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")
    val from: String? get() = bundle.getString("from")
    val messageType: String? get() = bundle.getString("message_type")
    val collapseKey: String? get() = bundle.getString("collapse_key")
    val sentTime: Long get() = bundle.get("google.sent_time").toString().toLongOrNull() ?: 0L

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(bundle)

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }
        fun setMessageId(id: String) = apply { bundle.putString("google.message_id", id) }
        fun addData(key: String, value: String?) = apply { bundle.putString(key, value) }
        fun setData(data: Map<String, String>) = apply { data.forEach { (k, v) -> bundle.putString(k, v) } }
        fun build(): RemoteMessage = RemoteMessage(Bundle(bundle))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessage> = object : Parcelable.Creator<RemoteMessage> {
            override fun createFromParcel(source: Parcel): RemoteMessage = RemoteMessage(source.readBundle(RemoteMessage::class.java.classLoader) ?: Bundle())
            override fun newArray(size: Int): Array<RemoteMessage?> = arrayOfNulls(size)
        }
    }
}
