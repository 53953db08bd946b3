/*
 * Wraps one SurveyQuestionData as an item among other question items.
 */
package app.enums

import app.survey.model.SurveyQuestionData

data class SurveyQuestionWidgetData(val question: SurveyQuestionData) : QuestionItem
