package app.image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.MapperContext

// Cache key generator for Uri models. For resource Uris the night-mode bits of the
// current uiMode are appended, so light and dark variants of a resource get distinct
// keys; other Uris keep their plain string key.
internal class ResourceUriKeyFactory : KeyGenerator2 {
    /**
     * Throws ClassCastException if the model is not a Uri. Resource keys get the masked night
     * bits, e.g. "-32" for UI_MODE_NIGHT_YES and "-16" for UI_MODE_NIGHT_NO.
     */
    override fun generateKey(data: Any, options: MapperContext): String {
        data as Uri

        // For non-res Uris, use the plain Uri string as the key.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return data.toString()

        /*
         * For res Uris, add a component that indicates whether or not the
         * theme is currently in night mode. This enables the use of resources
         * that differ between light and night modes.
         */
        return "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
