/*
 * Holds the survey answers for a result that had no usable categories.
 */
package app.pelratec

internal data class IncompleteResult(val incompleteAnswers: Map<String, Any?>): SurveyResult2 {
    override fun toString(): String = "Incomplete(incompleteAnswers=$incompleteAnswers)"
}
