package com.bumptech.glide

import androidx.compose.foundation.horizontalScroll

/**
 * The app's survey question widget (R8 put it in com.bumptech.glide.e_2 as i; the survey page's list
 * and its restart lambda app.question.GlideListLambda2 variant 0 call it): the question's title,
 * description and question text, then its answers, in a carousel for a carousel question and in a
 * grid otherwise.
 */
@androidx.compose.runtime.Composable
fun surveyQuestion(
    modifier: androidx.compose.ui.Modifier?,
    question: app.survey.model.SurveyQuestionData,
    state: app.question.QuestionWidgetState,
    listState: Any?,
) {
    androidx.compose.foundation.layout.Column(modifier = modifier ?: androidx.compose.ui.Modifier) {
        question.title?.takeIf { it.isNotEmpty() }?.let { headingText(androidx.compose.ui.Modifier, it) }
        question.description?.takeIf { it.isNotEmpty() }?.let { androidx.compose.material3.Text(it) }
        question.question?.takeIf { it.isNotEmpty() }?.let { androidx.compose.material3.Text(it) }
        if (question.style == app.survey.model.WidgetType.CAROUSEL) {
            surveyAnswerCarousel(null, question, state, listState)
        } else {
            surveyAnswerGrid(null, question, state, listState)
        }
    }
}

/** A survey question's answers in a carousel (e_2.h): one answer item after another in a scrolling row (variant 1). */
@androidx.compose.runtime.Composable
fun surveyAnswerCarousel(
    modifier: androidx.compose.ui.Modifier?,
    question: app.survey.model.SurveyQuestionData,
    state: app.question.QuestionWidgetState,
    listState: Any?,
) {
    androidx.compose.foundation.layout.Row(
        modifier = (modifier ?: androidx.compose.ui.Modifier)
            .horizontalScroll(androidx.compose.foundation.rememberScrollState()),
    ) {
        question.answers.orEmpty().forEachIndexed { index, answer ->
            com.google.crypto.tink.shaded.protobuf.surveyAnswerItem(
                null, answer, index, state, answer.answerValue == state.currentAnswer,
                app.enums.LayoutType.CAROUSEL.value,
            )
        }
    }
}

/** A survey question's answers in a grid of two columns (e_2.g, the other variants). */
@androidx.compose.runtime.Composable
fun surveyAnswerGrid(
    modifier: androidx.compose.ui.Modifier?,
    question: app.survey.model.SurveyQuestionData,
    state: app.question.QuestionWidgetState,
    listState: Any?,
) {
    androidx.compose.foundation.layout.Column(modifier = modifier ?: androidx.compose.ui.Modifier) {
        question.answers.orEmpty().withIndex().chunked(2).forEach { row ->
            androidx.compose.foundation.layout.Row {
                row.forEach { (index, answer) ->
                    com.google.crypto.tink.shaded.protobuf.surveyAnswerItem(
                        null, answer, index, state, answer.answerValue == state.currentAnswer,
                        app.enums.LayoutType.GRID.value,
                    )
                }
            }
        }
    }
}
