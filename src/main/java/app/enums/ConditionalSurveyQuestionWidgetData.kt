package app.enums

/**
 * Holds the widgets together with the items listed as their dependencies.
 */
data class ConditionalSurveyQuestionWidgetData(val widgets: ArrayList<QuestionItem>, val dependencies: ArrayList<app.survey.model.ConditionalSurveyQuestionDependencyData>) : QuestionItem {
    /** The question widgets among [widgets], as the survey page builder lists them. */
    val questions: List<SurveyQuestionWidgetData> get() = widgets.filterIsInstance<SurveyQuestionWidgetData>()
}
