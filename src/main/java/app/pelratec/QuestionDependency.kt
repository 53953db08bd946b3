package app.pelratec

/**
 * Links a question to an answer of another question, and the expected value may be null.
 */
data class QuestionDependency(
        /** Question code that this question depends on. */
    val questionCode: String,
        /** Expected answer value. */
    val expectedAnswerValue: String?,
)
