/*
 * Wraps three remote calls (beauty categories, a survey, predictions) and turns each raw outcome
 * into a state object for callers. Each fetch method builds a call object around the shared
 * `apiService`, runs it through `ApiResponse.safeCall`, then branches on the four `ApiResponse`
 * subtypes. The service is created lazily on the first fetch from `apiSettings`, `context` and
 * `connectivityMonitor`. After that, every call reuses that one instance. Beauty and survey
 * results are mapped here, while prediction results go wholly to `ActionMapper`.
 */
package app.api

import app.constraints.DependencyKey
import app.dispatch.AHResponse
import app.mapper.ActionMapper
import app.dispatch.UrlHelper
import app.mapper.ImageMapper
import app.beauty.category.BeautyResultsConverter
import app.network.NetworkConnectivity
import app.request.RequestConfig
import app.search.ApiConfig
import app.util3.AppServices
import app.survey.SurveyFailure
import app.survey.SurveyResponseState
import app.survey.SurveySuccess
import app.survey.SubmitEmpty
import app.beauty.VallaTixResponse
import app.beauty.CategoriesData
import app.beauty.Failure
import app.beauty.LoadingResponse
import app.beauty.Success
import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.ItemList
import app.api2.NetworkErrorResult
import app.api2.SearchMapWrapper
import app.api2.SearchMapWrapperCall
import app.api2.ShopApi
import app.api2.SuccessResult
import app.api2.SurveyCall
import android.content.Context
import com.elvalin.mothership.model.VallaTixResults
import com.elvalin.mothership.model.SurveyResponse

class ApiRepository(
    val apiSettings: ApiConfig,
    val context: Context,
    val connectivityMonitor: NetworkConnectivity,
    authSelector: DependencyKey
) {
    /**
     * `lazy` takes a `() -> T` initializer, and `DispatchFunction` with id 0 is one, building a
     * `ShopApi` from this repository's fields. With the default synchronized mode it runs once, on
     * first access. Because the declared result type is `Any`, each call site casts `apiService`
     * back to `ShopApi`.
     */
    private val apiService by lazy(DispatchFunction(0, this))

    private val mapper = ImageMapper()

    private val beautyMapper by lazy { BeautyResultsConverter() }
    private val predictionMapper = ActionMapper
    private val surveyMapper = AppServices(2)

    suspend fun fetchVallaTixResults(
        searchCriteria: String,
        headers: Map<String, Any?>?
    ): VallaTixResponse {
        // `safeCall` runs the `ItemList` request, which targets the beauty ML model, and yields
        // one of the four result subtypes matched below.
        val p: ApiResponse = ApiResponse
            .safeCall(
                ItemList(
                    apiService as ShopApi,
                    searchCriteria,
                    headers,
                    RequestConfig.Target.BEAUTY_COMPUTER_ML_MODEL
                )
            )

        // The `when` has no `else`, so each subtype must map to exactly one `VallaTixResponse`:
        // success, empty, `Failure` with the error, or `LoadingResponse`.
        return when (p) {
            is SuccessResult -> {
                // A success whose `results` is null still gives `Success`, with null categories,
                // the same state the `EmptyEvent` branch produces.
                Success(
                    CategoriesData(
                        categories = (p.data as VallaTixResults).results?.let { results ->
                            beautyMapper.mapper.map(results)
                        })
                )
            }

            is EmptyEvent -> {
                Success(
                    CategoriesData(
                        categories = null
                    ))
            }

            is ErrorResult -> Failure(p.error)
            is NetworkErrorResult -> LoadingResponse
        }
    }

        suspend fun fetchSurveyResponse(
            surveyId: String,
        ): SurveyResponseState {
        val p: ApiResponse = ApiResponse
            .safeCall(SurveyCall(apiService as ShopApi, surveyId,))

        return when(p) {
            is SuccessResult -> AppServices.toSurveyAnswers(
                p.data as SurveyResponse
            )

            is EmptyEvent -> {
                    // An empty response counts as success with no answers rather than as a
                    // failure.
                    SurveySuccess(
                        survey = emptyMap()
                    )
            }


            is ErrorResult -> SurveyFailure(
                p.error
            )

            is NetworkErrorResult -> SubmitEmpty
        }
    }


    /**
     * Unlike the two methods above, mapping every outcome is left to `ActionMapper.mapAction`, so
     * the returned `AHResponse` depends only on that mapper.
     */
    suspend fun fetchPredictions(
        predictionLevel: String,
        headers: Map<String, String>
    ): AHResponse {
        val p: ApiResponse = ApiResponse
            .safeCall(SearchMapWrapperCall(apiService as ShopApi, predictionLevel, headers))
        return predictionMapper.mapAction(p)
        }

}
