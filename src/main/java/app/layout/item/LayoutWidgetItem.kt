package app.layout.item

import com.elvalin.common.domain.ImageData

/**
 * Only title lacks a default; image and destination must still be passed, even as null.
 */
data class LayoutWidgetItem(
    val title: String,
    val subtitle: String? = null,
    val badge: String? = null,
    val image: ImageData?,
    val destination: LayoutDestination?,
    val description: String? = null
) : app.enums.QuestionItem {
    /** The id a seen item is counted under (app.question.LazyItemContent); the backend's items carry none. */
    val id: String? = null
}
