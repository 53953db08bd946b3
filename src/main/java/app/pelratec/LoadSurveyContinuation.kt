/*
 * Chooses which answers to fetch results for: the given map, or the stored survey when that map is
 * null or empty. Empty answers end as an IncompleteResult, and all others go on to
 * fetchBeautyResults.
 */
package app.pelratec

import logging.AppLogger
import app.prefs.sync.Success as Loaded
import app.prefs.sync.Loading
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun VallaTixViewModel.loadSurveyAnswers(
    surveyAnswers: Map<String, Any?>?,
    resultState: MutableStateFlow<UiState<*>>,
) {
    val lang = getLanguageCode()
    val value = if (surveyAnswers.isNullOrEmpty()) {
        fetchSurveyAnswers(lang, resultState)
    } else {
        surveyAnswers
    }

    if (value.isNullOrEmpty()) {
        // Replaces only a state that is still Loading, so an Error, Empty or Incomplete that
        // fetchSurveyAnswers already set is kept.
        if (resultState.value is Loading<*>) {
            resultState.value = Loaded(IncompleteResult(value ?: mapOf()))
        }
        AppLogger.instance.log("getVallaTixResults: loadUserSurvey returns a null map")
    } else {
        fetchBeautyResults(lang, value, resultState)
    }
}
