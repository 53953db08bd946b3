package app.api3

import com.elvalin.mothership.model.VallaTixResults
import com.squareup.moshi.Json as JsonName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A null authorization or mode leaves that header or query parameter out.
 */
interface VallaTixApi {
    /**
     * Send Beauty Computer responses to the Mothership API
     *
     * @param storeCode The store code, e.g. GB
     * @param requestBody Beauty Computer responses
     * @param authorization Optional access token
     * @param mode Optional Beauty Computer mode
     */
    @POST("survey/{storeCode}/vallatix")
    suspend fun submitVallaTix(
        @Path(value = "storeCode", encoded = false) storeCode: String,
        @Body requestBody: Map<String, String>,
        @Header("Authorization") authorization: String?,
        @Query("mode") mode: VallaTixMode?
    ): Response<VallaTixResults>

    /**
     * Without a custom string converter, the query value is the constant's name. Name, value and
     * JsonName are identical here, so keep them in step when adding a mode.
     */
    enum class VallaTixMode(val value: String) {
        @JsonName(name = "BEAUTY_COMPUTER_ML_MODEL")
        BEAUTY_COMPUTER_ML_MODEL(value = "BEAUTY_COMPUTER_ML_MODEL");
    }
}
