/*
 * Hero banner widget with optional title, pre-title, image, aspect ratio, content, alignments,
 * theme, and a call-to-action label with its link target.
 */
package app.enums

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.utils.magic.HrefTarget

data class SuperHeroWidgetData(
    val title: String?,
    val preTitle: String?,
    val banner: ImageData?,
    val aspectRatio: String?,
    val content: String?,
    val textAlignment: Alignment?,
    val verticalAlignment: String?,
    val theme: ThemeData?,
    val cta: String?,
    val link: HrefTarget?
) : QuestionItem
