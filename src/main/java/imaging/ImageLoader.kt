package imaging

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elvalin.common.domain.ImageData

/**
 * Loads a CMS image (its image source, or a plain url) into an image view through Glide; a
 * non-zero [placeholder] resource shows until it arrives. With nothing to load, the view is cleared.
 */
object ImageLoader {
    @JvmStatic
    fun load(image: Any?, imageView: ImageView, placeholder: Int, flags: Int) {
        val source = when (image) {
            is ImageData -> image.imageSource
            is String -> image
            else -> null
        }
        if (source.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        val request = Glide.with(imageView).load(source)
        if (placeholder != 0) request.placeholder(placeholder)
        request.into(imageView)
    }
}
