package widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.DecompiledUi
import androidx.compose.ui.node.emitNode
import com.elvalin.common.domain.ImageData

/** What a layout widget's header shows: its two icons and its title and subtitle. */
data class WidgetHeaderData(
    val primaryImage: ImageData?,
    val secondaryImage: ImageData?,
    val title: String?,
    val subtitle: String?,
)

object WidgetHeaders {
    /**
     * A layout widget's header: the title with its icon, then the subtitle with its icon; a missing
     * text or icon is left out.
     */
    fun header(modifier: o0.p_2, data: WidgetHeaderData, textColor: Any?, composer: Composer, changed: Int, defaults: Int) {
        emitNode("WidgetHeader", modifier) {
            data.primaryImage?.let { DecompiledUi.image("Image", it.imageSource, it.alt, null) }
            data.title?.let { DecompiledUi.text(it, null) }
            data.secondaryImage?.let { DecompiledUi.image("Image", it.imageSource, it.alt, null) }
            data.subtitle?.let { DecompiledUi.text(it, null) }
        }
    }
}
