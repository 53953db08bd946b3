// Stand-in for Firebase Dynamic Links' client internals under the names the code uses
// (Cd.DynamicLinksClientImpl, Cd.GetDynamicLinkCall, Cd.DynamicLinkPayload): resolving the link an
// activity was opened with. A link made by the short-link stand-in, or any URI with a "link" query
// parameter, resolves to that deep link; anything else resolves to nothing. Recorded under "firebase".
package Cd

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskImplementation
import standin.VendorCalls

class DynamicLinkPayload(
    val dynamicLink: String?,
    val deepLink: String?,
    val minVersion: Int,
    val clickTimestamp: Long,
    val extensions: Bundle?,
) : Parcelable {
    /** The deep link and minimum app version under their obfuscated names (DynamicLinkData.b, .c). */
    val b: String? get() = deepLink
    val c: Int get() = minVersion

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dynamicLink); dest.writeString(deepLink); dest.writeInt(minVersion)
        dest.writeLong(clickTimestamp); dest.writeBundle(extensions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicLinkPayload> = object : Parcelable.Creator<DynamicLinkPayload> {
            override fun createFromParcel(source: Parcel) = DynamicLinkPayload(
                source.readString(), source.readString(), source.readInt(), source.readLong(),
                source.readBundle(DynamicLinkPayload::class.java.classLoader),
            )
            override fun newArray(size: Int): Array<DynamicLinkPayload?> = arrayOfNulls(size)
        }
    }
}

class GetDynamicLinkCall(val analytics: Any?, val dynamicLink: String?)

class DynamicLinksApi {
    /** Runs a call; 1 resolves the link of a GetDynamicLinkCall. */
    fun execute(kind: Int, call: GetDynamicLinkCall): TaskImplementation<Any?> {
        val task = TaskImplementation<Any?>()
        val uri = call.dynamicLink?.let(Uri::parse)
        val deep = uri?.takeIf { it.isHierarchical }?.getQueryParameter("link")
        VendorCalls.record("firebase", "dynamicLinks.getDynamicLink", call.dynamicLink, deep)
        task.trySetResult(
            if (deep == null) null
            else Bd.PendingLink(DynamicLinkPayload(call.dynamicLink, deep, uri.getQueryParameter("amv")?.toIntOrNull() ?: 0, System.currentTimeMillis(), null))
        )
        return task
    }
}

class DynamicLinksClientImpl {
    @JvmField val analytics: Any? = null
    @JvmField val api: DynamicLinksApi = DynamicLinksApi()
}
