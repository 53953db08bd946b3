package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import android.os.Parcelable
import app.deeplink2.NavTab
import app.deeplink2.DeepLinkUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
abstract class DeepLinkBase : Parcelable {
    var storeCode: String? = null
    var uriQueryParameters: Map<String, String>? = null
    var uriFragment: String? = null

    /**
     * Adds query pairs in the map's iteration order, then sets the fragment; a null fragment
     * leaves the URI without one.
     */
    fun Uri.Builder.appendQueryAndFragment() {
        uriQueryParameters?.forEach { (key, value) -> appendQueryParameter(key, value) }
        fragment(this@DeepLinkBase.uriFragment)
    }

    abstract fun toUri(): Uri

    abstract val deepLinkType: NavTab

    /**
     * The members the compiled code reached on the base class's companion: the path helpers of
     * [DeepLinkUtils] and the serialization helpers the hand-copied serializers call.
     */
    companion object {
        /** The lazily built polymorphic serializer of every deep link (what the plugin caches). */
        @JvmField
        val cachedSerializer: Ig.m_2<KSerializer<DeepLinkBase>> = Ig.m_2(lazy { PolymorphicSerializer(DeepLinkBase::class) })

        @JvmStatic
        fun joinPathSegmentsLower(fromInclusive: Int, segments: List<String>): String =
            with(DeepLinkUtils) { segments.joinPathSegmentsLower(fromInclusive) }

        /** Attaches the region (store code), the query and the fragment of [uri] to a parsed link. */
        @JvmStatic
        fun <T : DeepLinkBase> populateDeepLinkData(uri: Uri, regionCode: String?, deepLinkData: T) {
            DeepLinkUtils.populateDeepLinkData(uri, regionCode ?: "", deepLinkData)
            if (regionCode == null) deepLinkData.storeCode = null
        }

        /** Writes the base class's elements 0-2 (storeCode, uriQueryParameters, uriFragment) when set. */
        @JvmStatic
        fun writeSelf(self: DeepLinkBase, output: CompositeEncoder, descriptor: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(descriptor, 0) || self.storeCode != null) {
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.storeCode)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || self.uriQueryParameters != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 1, MapSerializer(String.serializer(), String.serializer()), self.uriQueryParameters
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || self.uriFragment != null) {
                output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), self.uriFragment)
            }
        }
    }
}
