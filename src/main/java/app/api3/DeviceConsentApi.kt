package app.api3

import com.elvalin.mothership.model.ConsentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * None of these calls has a store code. Only linkDevice sends an Authorization header; consent and
 * unlink are keyed by deviceId alone. linkDevice expects a bare integer body.
 */
interface DeviceConsentApi {
    /**
     * Indicate device consent (or lack thereof)
     *
     * @param deviceId The device ID
     * @param consentRequest The consent status
     */
    @POST("api/resources/device/{deviceId}/consent")
    suspend fun postConsent(
        @Path("deviceId") deviceId: String,
        @Body consentRequest: ConsentRequest?,
    ): Response<Unit>

    /**
     * Unlink a device from a user
     *
     * @param deviceId The device ID
     */
    @DELETE("api/resources/device/{deviceId}/unlink")
    suspend fun unlinkDevice(
        @Path("deviceId") deviceId: String,
    ): Response<Unit>

    /**
     * Link a device to a user
     */
    @PUT("api/resources/device/{deviceId}/link")
    suspend fun linkDevice(
        @Path("deviceId") deviceId: String,
        @Header("Authorization") bearerToken: String,
    ): Response<Int>
}
