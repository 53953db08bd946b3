// Stand-in for TooLargeTool (logs the size of saved-state bundles): the bundle breakdown is computed
// by parcelling each entry; startLogging records that logging was asked for under "toolargetool".
package com.gu.toolargetool

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import standin.VendorCalls

object TooLargeTool {
    @JvmStatic
    var isLogging: Boolean = false
        private set

    @JvmStatic
    fun startLogging(application: Application) {
        isLogging = true
        VendorCalls.record("toolargetool", "startLogging", application.javaClass.name)
    }

    @JvmStatic
    fun stopLogging() {
        isLogging = false
    }

    @JvmStatic
    fun sizeAsParcel(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeBundle(bundle)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    /** "Bundle@hash contains n keys and measures x KB when serialized as a Parcel" plus one line per key. */
    @JvmStatic
    fun bundleBreakdown(bundle: Bundle): String {
        val total = sizeAsParcel(bundle)
        val sb = StringBuilder()
        sb.append(String.format("%s contains %d keys and measures %,.1f KB when serialized as a Parcel",
            "Bundle" + Integer.toHexString(System.identityHashCode(bundle)), bundle.size(), total / 1000f))
        val copy = Bundle(bundle)
        for (key in bundle.keySet()) {
            val one = Bundle()
            @Suppress("DEPRECATION")
            one.putAll(copy)
            for (other in copy.keySet()) if (other != key) one.remove(other)
            sb.append(String.format("\n* %s = %,.1f KB", key, sizeAsParcel(one) / 1000f))
        }
        return sb.toString()
    }
}
