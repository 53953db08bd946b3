/*
 * Holds one answer choice with optional texts and image and a required value.
 */
package app.survey.model

import com.elvalin.common.domain.ImageData

data class SurveyAnswerData(
    val title: String?,
    val description: String?,
    val answerValue: String,
    val image: ImageData?,
)
