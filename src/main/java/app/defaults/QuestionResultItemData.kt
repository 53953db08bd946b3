/*
 * Holds one result row's title, optional image, icon resource, subtitle and click action.
 */
package app.defaults

import com.elvalin.common.domain.ImageData

data class QuestionResultItemData(
    val title: String?,
    val image: ImageData? = null,
    val icon: Int,
    val subtitle: String? = null,
    val onClick: () -> Unit
)
