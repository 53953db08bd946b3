/*
 * Turns one set of untyped slots into one of three things: a feature decision request, an app info
 * record, or calls to the shop backend whose results pass through mappers. Each of these roles
 * reads the same eleven fields with its own types. buildFeatureRequest expects Strings, a Boolean
 * and a map, buildAppInfo expects Strings and an Int, and the account methods expect Lazy holders.
 * So one instance can serve only one role. Every account method takes the ShopApi from the lazy in
 * featureSource, makes one request, mostly through ApiResponse.safeApiCall, and hands the response
 * to a mapper held in another slot.
 */
package app.binding

import app.account2.AppInterfaceAdapter
import app.account2.DecisionCoordinator
import app.account2.FeatureVariableMode
import app.account2.SourceInfo
import app.account3.UserLookData
import account.model.CustomerProfile
import app.api2.ApiResponse
import app.api2.ShopApi
import app.auth4.TokenAuthSession
import app.error.MissingFieldException
import app.feature.FeatureSource
import app.feature.FeatureTestInfo
import app.info.AppExtras
import app.info.AppInfo
import app.info.AppPlatform
import app.info.AppSettings
import app.mapper.ActionMapper
import app.mapper2.AccountResultMapper
import app.mapper2.AuthResultMapper
import app.mapper2.CountResultMapper
import makeup.look.mapper.LookStateMapper
import app.mapper2.ActivitiesMapper
import app.mothership.data.MediaCodecAdapter
import app.product.format.StringUtils2
import com.elvalin.mothership.model.AuthData
import com.elvalin.mothership.model.ConsentRequest
import com.elvalin.mothership.model.CreateAccountRequest
import com.elvalin.mothership.model.ForgottenPasswordRequest
import com.elvalin.mothership.model.MarketingSubscriptionRequest
import com.elvalin.mothership.model.MyLook
import com.elvalin.mothership.model.UpdateAccountRequest
import java.util.HashMap

/**
 * The feature decision builder, the app info builder and the account calls share these untyped
 * slots; each reads them with its own types (the account calls keep their API and mappers as lazies).
 */
class MothershipApi {

    @JvmField
    var featureEnabled: Any? = null

    /**
     * buildFeatureRequest overwrites this with the map it builds. buildAppInfo reads it as
     * AppExtras, and the account calls read it as a Lazy of LookStateMapper.
     */
    @JvmField
    var requestParams: Any? = null

    @JvmField
    var mode: Any? = null

    @JvmField
    var featureKey: Any? = null

    /**
     * Holds a FeatureTestInfo for feature requests, the installation uuid String for app info, or
     * the Lazy that supplies the ShopApi for account calls.
     */
    @JvmField
    var featureSource: Any? = null

    @JvmField
    var variableKey: Any? = null

    @JvmField
    var variableType: Any? = null

    @JvmField
    var variableValue: Any? = null

    @JvmField
    var variableValues: Any? = null

    @JvmField
    var productId: Any? = null

    @JvmField
    var headers: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun buildFeatureRequest(): DecisionCoordinator {
        // A slot holding a non-String value fails here with a cast exception rather than
        // MissingFieldException.
        if ((featureKey as String?) == null) {
            throw MissingFieldException("featureKey not set")
        }
        if ((featureEnabled as Boolean?) == null) {
            throw MissingFieldException("featureEnabled not set")
        }

        val params = HashMap<String, Any?>()
        // The new map is stored before the variable checks run. A later MissingFieldException
        // therefore leaves requestParams and mode already replaced.
        requestParams = params
        params["featureKey"] = featureKey as String?
        params["featureEnabled"] = featureEnabled as Boolean?

        val variableValuesMap = variableValues as HashMap<*, *>?
        if (variableValuesMap != null) {
            mode = FeatureVariableMode.ALL_FEATURE_VARIABLES
            params["variableValues"] = variableValuesMap
        } else {
            mode = FeatureVariableMode.FEATURE_VARIABLE
            val parameterVariableKey = variableKey as String?
                ?: throw MissingFieldException("variableKey not set")
            if ((variableType as String?) == null) {
                throw MissingFieldException("variableType not set")
            }
            params["variableKey"] = parameterVariableKey
            params["variableType"] = (variableType as String).toString()
            params["variableValue"] = variableValue
        }

        // This is the default source info, kept unless a feature test is found. Whatever its get()
        // returns is stored under "sourceInfo".
        var sourceInfo: SourceInfo = AppInterfaceAdapter(12)

        // featureSource may be null or a FeatureTestInfo. Only a test whose source is FEATURE_TEST
        // supplies its experiment and variation keys and reports its own source; every other case
        // reports ROLLOUT.
        val testInfo = featureSource as FeatureTestInfo?
        if (testInfo != null && FeatureSource.FEATURE_TEST == testInfo.source) {
            sourceInfo = MediaCodecAdapter(testInfo.experimentInfo.key, testInfo.variationInfo.key)
            params["source"] = testInfo.source.toString()
        } else {
            params["source"] = FeatureSource.ROLLOUT.toString()
        }
        params["sourceInfo"] = sourceInfo.get()

        // Both branches above assign mode, so this cast never meets null.
        return DecisionCoordinator(
            (mode as FeatureVariableMode).toString(),
            productId as String?,
            headers as Map<String, Any?>?,
            params,
        )
    }

    /**
     * Collects every missing required property before failing, so a single exception names them
     * all. variableKey, variableType, productId, headers and requestParams may stay null. With
     * only mode and featureKey null, the message reads "Missing required properties: sdkVersion
     * gmpAppId".
     */
    fun buildAppInfo(): AppInfo {
        // Each name starts with a space, which separates it from the colon and from the name
        // before it.
        var missing = if ((mode as String?) == null) " sdkVersion" else ""
        if ((featureKey as String?) == null) {
            missing += " gmpAppId"
        }
        if ((featureEnabled as Int?) == null) {
            missing = StringUtils2.concat(missing, " platform")
        }
        if ((featureSource as String?) == null) {
            missing = StringUtils2.concat(missing, " installationUuid")
        }
        if ((variableValue as String?) == null) {
            missing = StringUtils2.concat(missing, " buildVersion")
        }
        if ((variableValues as String?) == null) {
            missing = StringUtils2.concat(missing, " displayVersion")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // The order of the slots here is what binds each one to its AppInfo parameter, so it must
        // match the constructor.
        return AppInfo(
            mode as String?,
            featureKey as String?,
            featureEnabled as Int?,
            featureSource as String?,
            variableKey as String?,
            variableType as String?,
            variableValue as String?,
            variableValues as String?,
            productId as AppPlatform?,
            headers as AppSettings?,
            requestParams as AppExtras?,
        )
    }

    /**
     * The ShopApi is created on the lazy's first access and reused afterwards. A featureSource
     * that is null or not a Lazy makes this throw.
     */
    fun getApiService(): ShopApi = (featureSource as Lazy<*>).value as ShopApi

    /**
     * Most calls below share this action mapper, read lazily from variableValue.
     */
    fun getActionMapper(): ActionMapper = (variableValue as Lazy<*>).value as ActionMapper

    suspend fun fetchStoreLocations(query: String): Any {
        val api = getApiService()
        val response = ApiResponse.safeApiCall { api.fetchStoreLocations(query) }
        // Store locations go through the LookStateMapper held lazily in requestParams.
        return ((requestParams as Lazy<*>).value as LookStateMapper).map(response)
    }

    suspend fun fetchStockStatus(id: String): Any {
        val api = getApiService()
        // The token fetch calls authSession directly, without safeApiCall or the TokenAuthSession
        // cast. Whatever it returns goes straight to the AuthResultMapper, and whatever it throws
        // reaches the caller.
        val response = api.checkoutService.authSession.fetchToken(id)
        return ((variableKey as Lazy<*>).value as AuthResultMapper).toAuthResult(response)
    }

    suspend fun fetchCustomerProfile(id: String): Any {
        val api = getApiService()
        // The session must be a TokenAuthSession; any other type makes this cast throw before a
        // request is sent.
        val session = api.checkoutService.authSession as TokenAuthSession
        val response = ApiResponse.safeApiCall { session.fetchCustomer(id) }
        // Only this call uses the AccountResultMapper from variableValues.
        return ((variableValues as Lazy<*>).value as AccountResultMapper).toAccountResult(response)
    }

    suspend fun fetchWishlist(id: String, storeId: String): Any {
        val api = getApiService()
        // The backend call takes storeId first and id second, the reverse of this method's
        // parameters.
        val response = ApiResponse.safeApiCall { api.fetchWishlist(storeId, id) }
        // Wishlist responses use the CountResultMapper held in headers.
        return ((headers as Lazy<*>).value as CountResultMapper).toCountResult(response)
    }

    suspend fun authenticate(id: String, request: AuthData): Any {
        val api = getApiService()
        val session = api.checkoutService.authSession as TokenAuthSession
        val response = ApiResponse.safeApiCall { session.login(request, id) }
        return ((variableKey as Lazy<*>).value as AuthResultMapper).toAuthResult(response)
    }

    suspend fun logout(id: String): Any {
        val api = getApiService()
        // logout sends fetchLookup for the id and maps the result as an action.
        val response = ApiResponse.safeApiCall { api.fetchLookup(id) }
        return getActionMapper().mapAction(response)
    }

    suspend fun createAccount(id: String, request: CreateAccountRequest): Any {
        val api = getApiService()
        val session = api.checkoutService.authSession as TokenAuthSession
        val response = ApiResponse.safeApiCall { session.register(request, id) }
        return ((variableKey as Lazy<*>).value as AuthResultMapper).toAuthResult(response)
    }

    suspend fun requestPasswordReset(id: String, request: ForgottenPasswordRequest): Any {
        val api = getApiService()
        val session = api.checkoutService.authSession as TokenAuthSession
        val response = ApiResponse.safeApiCall { session.initiateForgottenPassword(id, request) }
        return getActionMapper().mapAction(response)
    }

    /** Changes the signed-in user's password in the store [id]. */
    suspend fun changePassword(id: String, request: com.elvalin.mothership.model.ChangePasswordRequest): Any {
        val session = getApiService().checkoutService.authSession as TokenAuthSession
        val response = ApiResponse.safeApiCall { session.changePassword(id, request) }
        return getActionMapper().mapAction(response)
    }

    suspend fun fetchAccountInfo(id: String): Any {
        val api = getApiService()
        // Like fetchStockStatus, but it calls fetchTokenForced, likewise unwrapped.
        val response = api.checkoutService.authSession.fetchTokenForced(id)
        return ((variableKey as Lazy<*>).value as AuthResultMapper).toAuthResult(response)
    }

    suspend fun updateAccount(id: String, customer: CustomerProfile): Any {
        // A null customer id or name is sent as an empty string, while dateOfBirth and phoneNumber
        // pass through as they are, possibly null.
        val customerId = customer.id ?: ""
        val customerDTO = UpdateAccountRequest(
            customer.firstName ?: "",
            customer.lastName ?: "",
            customer.dateOfBirth,
            customer.phoneNumber,
        )
        val api = getApiService()
        val session = api.checkoutService.authSession as TokenAuthSession
        // The store id comes first, then the customer's own id, then the request body.
        val response = ApiResponse.safeApiCall { session.updateCustomer(id, customerId, customerDTO) }
        return getActionMapper().mapAction(response)
    }

    suspend fun updateConsent(id: String, request: ConsentRequest): Any {
        val api = getApiService()
        val response = ApiResponse.safeApiCall { api.updateConsent(id, request) }
        return getActionMapper().mapAction(response)
    }

    suspend fun updateMarketingSubscription(
        id: String,
        request: MarketingSubscriptionRequest,
    ): Any {
        val api = getApiService()
        val response = ApiResponse.safeApiCall { api.updateSubscription(id, request) }
        return getActionMapper().mapAction(response)
    }

    suspend fun saveMyLook(id: String, request: UserLookData): Any {
        val api = getApiService()
        // favouriteLook, skinTone and skinType are sent as their enum values.
        val look = MyLook(
            accountId = request.accountId,
            favouriteLook = request.favouriteLook.value,
            skinTone = request.skinTone.value,
            skinType = request.skinType.value,
        )
        val response = ApiResponse.safeApiCall { api.submitLook(id, look) }
        return getActionMapper().mapAction(response)
    }

    suspend fun fetchOrderHistory(id: String): Any {
        val api = getApiService()
        val session = api.checkoutService.authSession as TokenAuthSession
        // The order history call sends logoutOnFailure for the id and maps the outcome as an
        // action.
        val response = ApiResponse.safeApiCall { session.logoutOnFailure(id) }
        return getActionMapper().mapAction(response)
    }

    suspend fun fetchProductList(request: String): Any {
        val api = getApiService()
        val response = ApiResponse.safeApiCall { api.fetchProductList(request) }
        return getActionMapper().mapAction(response)
    }

    suspend fun fetchProductDetails(request: String): Any {
        val api = getApiService()
        val response = ApiResponse.safeApiCall { api.fetchProductDetails(request) }
        // Product details use the ActivitiesMapper held lazily in productId, not the action mapper
        // that product lists use.
        return ((productId as Lazy<*>).value as ActivitiesMapper).toActivities(response)
    }

    suspend fun fetchPromotion(id: String, promocode: String, storeId: String): Any {
        val api = getApiService()
        val session = api.checkoutService.authSession as TokenAuthSession
        // Promotion results are mapped by the AuthResultMapper from variableKey, the same mapper
        // used by the token, login and registration calls.
        val response = ApiResponse.safeApiCall { session.fetchPromotion(id, promocode, storeId) }
        return ((variableKey as Lazy<*>).value as AuthResultMapper).toAuthResult(response)
    }
}
