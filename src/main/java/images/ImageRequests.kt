package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.elvalin.common.domain.ImageData

/** Image loads for the app's image views. */
object ImageRequests {
    /**
     * The request for [image]'s source into [view] (not started: the caller adds options and runs
     * it); the view gets the image's alt text as its description. Null without a source.
     */
    @JvmStatic
    fun load(image: ImageData?, view: ImageView): RequestBuilder<Drawable>? {
        view.contentDescription = image?.alt
        val source = image?.imageSource ?: return null
        return Glide.with(view).load(source)
    }
}
