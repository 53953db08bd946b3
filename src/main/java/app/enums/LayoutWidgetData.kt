/*
 * Layout widget holding optional titles with icons, presentation and layout types, and child
 * items.
 */
package app.enums

import com.elvalin.common.domain.ImageData

data class LayoutWidgetData(
    val title: String?,
    val titleIcon: ImageData?,
    val subtitle: String?,
    val subtitleIcon: ImageData?,
    val navigationType: PresentationType?,
    val layoutType: LayoutType?,
    val items: ArrayList<QuestionItem>
) : QuestionItem
