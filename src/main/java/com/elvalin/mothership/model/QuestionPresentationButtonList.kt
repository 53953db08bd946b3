/*
 * Button-list question presentation whose content fields are all optional and default to null. Its
 * style defaults to BUTTON_LIST and is marked @Transient, and the paired adapter neither reads nor
 * writes it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class QuestionPresentationButtonList(
    @Transient
    override val style: QuestionPresentation.Style = QuestionPresentation.Style.BUTTON_LIST,

    // Now onto the real properties:
    @Json(name = "questionCode")
    val questionCode: String? = null,

    @Json(name = "question")
    val question: String? = null,

    @Json(name = "backgroundTheme")
    val backgroundTheme: Theme? = null,

    @Json(name = "answers")
    val answers: List<AnswerPresentation>? = null,

    @Json(name = "additionalText")
    val additionalText: String? = null,
) : QuestionPresentation
