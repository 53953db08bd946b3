package app.enums

import com.elvalin.common.domain.content.ThemeData
import com.elvalin.utils.magic.HrefTarget

/**
 * Alignment is the only required field; the rest may be null.
 */
data class TextWidgetData(
    val content: String?,
    val textAlignment: Alignment,
    val theme: ThemeData?,
    val cta: String?,
    val ctaType: ButtonStyle?,
    val link: HrefTarget?
) : QuestionItem {
    /** The alignment under the name the content page's text item (app.question.LazyItemContent) reads. */
    val style: Alignment get() = textAlignment
}
