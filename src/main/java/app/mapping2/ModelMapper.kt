/*
 * Converts one input into another model type, with the conversion fixed by the kind passed at
 * construction. map casts the input to the type that kind expects, so an input of the wrong type
 * throws ClassCastException, and a null result means the input has no mapping.
 */
package app.mapping2

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.imagerequest.MapperContext
import app.state.BitmapConfigHolder
import app.text.TextFormat
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

// Converts request data into another model type; the conversion is chosen by [kind].
class ModelMapper(val kind: Int) {
    fun map(from: Any, context: MapperContext): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(from as ByteArray)
            1 -> {
                val uri = from as Uri
                var file: File? = null
                // Only a Uri with no scheme or the file scheme, an absolute path and at least one
                // segment becomes a File. Uris that isReservedUri reports, content Uris and a bare
                // "/" give null.
                if (!BitmapConfigHolder.isReservedUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                file
            }
            2 -> (from as HttpUrl).toString()
            3 -> {
                val appContext: Context = context.context
                val resId = (from as Number).toInt()
                try {
                    if (appContext.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + appContext.packageName + "/" + resId)
            }
            4 -> {
                val uri = from as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = context.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val resType = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], resType, packageName)
                        // getIdentifier returns 0 when no such resource exists, and this case
                        // throws instead of returning null.
                        if (identifier == 0) {
                            val message = TextFormat.prefixed(uri, "Invalid android.resource URI: ")
                            throw IllegalStateException(message.toString())
                        }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                null
            }
            else -> Uri.parse(from as String)
        }
    }
}
