package app.survey

import api.ApiError

/**
 * Result of loading the user's saved survey: [SurveySuccess] with the answers keyed by question,
 * [SurveyFailure] with the request error, or [SubmitEmpty] when the network could not be reached.
 */
sealed interface SurveyResponseState

data class SurveySuccess(val survey: Map<String, Any?>) : SurveyResponseState

data class SurveyFailure(val requestError: ApiError) : SurveyResponseState

data object SubmitEmpty : SurveyResponseState
