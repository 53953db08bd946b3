/*
 * Holds a question, its chosen answer (null when none) and an optional listener.
 */
package app.question

data class QuestionWidgetState(
    val question: String,
    val currentAnswer: String?,
    val listener: ((Any?, Any?) -> Unit)?,
)
