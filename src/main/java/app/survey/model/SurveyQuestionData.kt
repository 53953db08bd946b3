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
)
