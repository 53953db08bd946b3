package app.enums

/**
 * Holds the widgets together with the items listed as their dependencies.
 */
data class ConditionalSurveyQuestionWidgetData(val widgets: ArrayList<QuestionItem>, val dependencies: ArrayList<QuestionItem>) : QuestionItem
