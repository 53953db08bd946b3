package app.api3

import com.elvalin.mothership.model.SurveyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * GET and POST share one path. Answers are sent as a Map, so each key appears once, and putting a
 * key again replaces its earlier answer.
 */
interface SurveyApi {
    /**
     * Get questions and answers for one or more surveys
     *
     * @param storeCode The store code, e.g. GB
     * @param authorization Authorization token
     */
    @GET("survey/{storeCode}/survey")
    suspend fun getSurvey(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
    ): Response<SurveyResponse>

    /**
     * Send one or more survey responses to the Mothership API
     *
     * @param storeCode The store code, e.g. GB
     * @param responses Survey answers as key/value pairs
     * @param authorization Authorization token
     */
    @POST("survey/{storeCode}/survey")
    suspend fun submitSurvey(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Body responses: Map<String, String>,
    ): Response<Unit>
}
