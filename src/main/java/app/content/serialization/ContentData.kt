package app.content.serialization

import app.enums.QuestionItem

/**
 * A content page ready to render: its [id] (the key its sections are cached under), its title and
 * its widgets in page order.
 */
data class ContentData(
    val id: Long,
    val title: String?,
    val widgets: List<QuestionItem>,
) : LoadResult {
    /** The widgets, under the name the collection and survey callers use. */
    val items: List<QuestionItem> get() = widgets
    val list: List<QuestionItem> get() = widgets
}
