/*
 * Holds a page title and its QuestionItem widgets, which default to an empty list.
 */
package com.elvalin.common.domain.content

import androidx.annotation.Keep
import app.enums.QuestionItem

@Keep
data class ContentPageData(
    // Content Page Structure
    val title: String = "",
    val widgets: List<QuestionItem> = emptyList()
)
