// Stands in for Glide's Resource, Coil's HardwareBitmapService, its hardware-config set, its
// drawable helpers and a disk-cache gate under the names app.imageloading.ImageRequestHandler uses
// (only the members it calls).
package app.state

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import app.imagerequest.ImageRequest
import app.imagesize.Size2

/** Glide's Resource under its obfuscated name (app.state.A_2); DrawableResource is the name the image loader gives it. */
interface A_2 {
    fun get(): Any
}

typealias DrawableResource = A_2

interface ResourceLoader

interface ResourceMetadata

object BitmapConfigHolder {
    /** The configs a transformation can keep (Coil's VALID_TRANSFORMATION_CONFIGS). */
    @JvmField val transformationConfigs: Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else setOf(Bitmap.Config.ARGB_8888)

    /** Coil's isAssetUri: a file Uri into the app's assets (file:///android_asset/...). */
    @JvmStatic
    fun isReservedUri(uri: android.net.Uri): Boolean =
        uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}

interface MemoryPolicy {
    fun allowsHardware(): Boolean

    fun allowsHardwareFor(size: Size2): Boolean
}

interface DiskCacheGate {
    val available: Boolean

    fun refresh()
}

object DrawableHelper {
    /** An inexact size may be used when the request has no transformations. */
    fun allowInexactSize(request: ImageRequest): Boolean = request.transformations.isEmpty()

    /** The drawable given, else the resource id's drawable, else the default. */
    fun resolveDrawable(request: ImageRequest, drawable: Drawable?, resId: Int?, default: Drawable?): Drawable? =
        drawable ?: resId?.let { ContextCompat.getDrawable(request.context, it) } ?: default
}
