// Stand-ins for Play services' common internal parcelables under the names app.parcel2.ParcelCreator
// builds (kinds 0-8), each holding the fields the creator reads, in its constructor's order:
// ErrorInfo (a code and a string), ItemList (TelemetryData: its config version
// and method invocations), SyncRecord (MethodInvocation), AccountRequest (ResolveAccountRequest),
// ViewOptions (RootTelemetryConfiguration), ResponseData (the connection info a service sends back),
// ChannelConfig (ConnectionTelemetryConfiguration) and ClientSettings (GetServiceRequest, whose
// fields ParcelCreator.writeFields writes). ResolveAccountResponse (kind 4) is Event, the same class
// as ProductVariant.
package app.parcel2

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import db.FeatureInfo

class ErrorInfo(val code: Int, val description: String?)

class ItemList(val code: Int, val items: List<SyncRecord>?)

class SyncRecord(
    val methodKey: Int,
    val resultStatusCode: Int,
    val connectionResultStatusCode: Int,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val callingModuleId: String?,
    val callingEntryPoint: String?,
    val serviceId: Int,
    val latencyMillis: Int,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(2) as Parcelable.Creator<SyncRecord>
    }
}

class AccountRequest(val version: Int, val account: Account?, val sessionId: Int, val signInAccountHint: GoogleSignInAccount?)

typealias Event = ProductVariant

class ViewOptions(
    val version: Int,
    val methodInvocationTelemetryEnabled: Boolean,
    val methodTimingTelemetryEnabled: Boolean,
    val batchPeriodMillis: Int,
    val maxMethodInvocationsInBatch: Int,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(5) as Parcelable.Creator<ViewOptions>
    }
}

class ResponseData {
    var extras: Bundle? = null
    var features: Array<FeatureInfo>? = null
    var code: Int = 0
    var channelConfig: ChannelConfig? = null
}

class ChannelConfig(
    val rootConfig: ViewOptions?,
    val methodInvocationTelemetryEnabled: Boolean,
    val methodTimingTelemetryEnabled: Boolean,
    val methodKeyAllowlist: IntArray?,
    val maxMethodInvocationsLogged: Int,
    val methodKeyDisallowlist: IntArray?,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(7) as Parcelable.Creator<ChannelConfig>
    }
}

class ClientSettings(
    val clientVersion: Int,
    val apiLevel: Int,
    val sdkVersion: Int,
    val packageName: String?,
    val callbackBinder: IBinder?,
    val scopes: Array<Scope>?,
    val extras: Bundle?,
    val account: Account?,
    val features: Array<FeatureInfo>?,
    val availableFeatures: Array<FeatureInfo>?,
    val isRestricted: Boolean,
    val sessionId: Int,
    val isAuthorized: Boolean,
    val accessToken: String?,
) {
    companion object {
        @JvmField
        val defaultScopes: Array<Scope> = emptyArray()
        @JvmField
        val defaultFeatures: Array<FeatureInfo> = emptyArray()
    }
}
