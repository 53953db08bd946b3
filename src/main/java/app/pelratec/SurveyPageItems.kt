package app.pelratec

import app.enums.ConditionalSurveyQuestionWidgetData
import app.enums.QuestionItem
import app.enums.SurveyQuestionWidgetData
import app.survey.model.ConditionalSurveyQuestionDependencyData
import app.survey.model.SurveyAnswerData
import app.survey.model.SurveyQuestionData
import app.survey.model.WidgetType
import com.elvalin.mothership.model.ConditionalSurveyQuestionWidget
import com.elvalin.mothership.model.SurveyQuestionWidget
import com.elvalin.mothership.model.Widget

/**
 * The survey items of a colour-profile question page: each SURVEY_QUESTION widget as a question
 * (its style by the style's label, RADIO when unknown; answers without a value are dropped) and
 * each CONDITIONAL_SURVEY_CONTENT widget as a conditional holding its own items and dependencies.
 * Other widgets, and questions without a code, are left out.
 */
fun surveyPageItems(widgets: List<Widget>?): ArrayList<QuestionItem> {
    val items = ArrayList<QuestionItem>()
    for (widget in widgets.orEmpty()) {
        when (widget) {
            is SurveyQuestionWidget -> {
                val question = widget.question ?: continue
                val code = question.questionCode ?: continue
                val style = WidgetType.values().firstOrNull { it.value.equals(question.style, true) || it.name.equals(question.style, true) }
                val answers = question.answers.orEmpty().mapNotNullTo(ArrayList()) { answer ->
                    answer.value?.let { SurveyAnswerData(answer.title, answer.description, it, null) }
                }
                items += SurveyQuestionWidgetData(
                    SurveyQuestionData(code, question.title, question.description, question.question, style ?: WidgetType.RADIO, answers)
                )
            }
            is ConditionalSurveyQuestionWidget -> {
                val dependencies = widget.dependencies.orEmpty().mapNotNullTo(ArrayList()) { dependency ->
                    val code = dependency.questionCode ?: return@mapNotNullTo null
                    dependency.answerValue?.let { ConditionalSurveyQuestionDependencyData(code, it) }
                }
                items += ConditionalSurveyQuestionWidgetData(surveyPageItems(widget.widgets), dependencies)
            }
            else -> Unit
        }
    }
    return items
}

/**
 * Loads question page [slug] in [languageCode] from the content pages' API: its survey items
 * (see [surveyPageItems]) under its title; a page without survey items is FallbackContentStrategy,
 * a failed request ErrorResult, one that never reached the backend ImmediateContentStrategy.
 */
suspend fun loadSurveyPage(repository: app.calendar.CalendarRepository, languageCode: String, slug: String): app.content.serialization.ContentResult =
    when (val response = (repository.contentDataSource.api.value as app.api2.ShopApi).getContentPage(slug, languageCode)) {
        is app.api2.Data<*> -> {
            val page = response.data as com.elvalin.mothership.model.ContentPage
            val items = surveyPageItems(page.widgets)
            if (items.isEmpty()) app.content.serialization.FallbackContentStrategy.INSTANCE
            else app.content.serialization.ContentData(0L, page.title, items)
        }
        is app.api2.EmptyEvent -> app.content.serialization.EmptyResult
        is app.api2.Error -> app.content.serialization.ErrorResult(response.error)
        is app.api2.NetworkError -> app.content.serialization.ImmediateContentStrategy.INSTANCE
        else -> app.content.serialization.ErrorResult(api.ApiError(message = response.toString()))
    }
