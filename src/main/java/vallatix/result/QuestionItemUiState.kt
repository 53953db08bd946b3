package vallatix.result

import app.content.serialization.ContentData
import java.util.LinkedHashMap

/**
 * selectedAnswers is a LinkedHashMap, so answers iterate in insertion order.
 */
data class QuestionItemUiState(
    val index: Int,
    val total: Int,
    val contentData: ContentData,
    val selectedAnswers: LinkedHashMap<String, Int>
) {
    /** The page's content (its widgets are the survey's items), as the questions loader reads it. */
    val survey: ContentData get() = contentData
}
