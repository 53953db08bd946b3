package app.product

import android.content.Context
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.learn.domain.MediaInfo

/**
 * A learn video as a search result row shows it: its [title], its image, and its description as
 * the subtitle, shown only when there is one. Videos carry no price.
 */
class ProductTagModel(@JvmField val info: MediaInfo) {
    @JvmField val title: String? = info.title

    @JvmField val shouldShow: Boolean = info.description.isNotBlank()

    @JvmField val productPrice: String? = null

    val image: ImageData? get() = info.image

    /** Whether the subtitle shows (the compose cards' name for [shouldShow]). */
    val visible: Boolean get() = shouldShow

    /** The subtitle: the video's description. */
    fun getText(context: Context): String? = info.description

    /** The tag card's names (RenteRelContent) for [getText] and [title]. */
    fun count(context: Context): String? = getText(context)
    val label: String? get() = title
}
