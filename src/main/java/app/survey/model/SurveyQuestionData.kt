package app.survey.model

/**
 * The answers list may be null as well as empty.
 */
data class SurveyQuestionData(
    val questionCode: String,
    val title: String?,
    val description: String?,
    val question: String?,
    val style: WidgetType,
    val answers: ArrayList<SurveyAnswerData>?,
) {
    /** The question's code, under the name the survey page and its answer checks use. */
    val id: String get() = questionCode
}
