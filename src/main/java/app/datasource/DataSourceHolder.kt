package app.datasource

import app.api.ApiRepository
import app.beauty.VallaTixResponse
import app.survey.SurveyResponseState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds the data source and the dispatcher for IO work.
 */
class DataSourceHolder(val dataSource: ApiRepository, val ioDispatcher: CoroutineDispatcher) {
    /** The IO dispatcher, under the name the survey save runs on. */
    val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /** Sends the survey [answers] (question code to answer) for the store [storeCode]. */
    suspend fun saveAnswers(storeCode: String, answers: Map<*, *>): app.media.serialization.ApiResult =
        dataSource.fetchPredictions(storeCode, answers.entries.associate { (key, value) -> key.toString() to value.toString() })

    /** The user's stored survey answers for the store [lang], on the IO dispatcher. */
    suspend fun getUserSurvey(lang: String): SurveyResponseState =
        withContext(ioDispatcher, loadSurveyResponse(lang)) as SurveyResponseState

    /** The makeup-match results for [answers], on the IO dispatcher. */
    suspend fun getVallaTixResults(lang: String, answers: Map<String, Any?>): VallaTixResponse =
        withContext(ioDispatcher, loadWithParams(lang, answers)) as VallaTixResponse
}

