/*
 * The serializable success ThemeState, carrying an optional name and the loaded ThemeData.
 */
package app.content

import com.elvalin.common.domain.content.ThemeData

import kotlinx.serialization.Serializable

@Serializable
data class ThemeSuccess(
    val name: String?,
    val themeData: ThemeData,
) : ThemeState
