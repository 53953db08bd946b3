/*
 * Links a question code to the answer value it depends on.
 */
package app.survey.model

data class ConditionalSurveyQuestionDependencyData(
    val questionCode: String,
    val answerValue: String,
)
