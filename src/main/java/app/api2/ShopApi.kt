package app.api2

import api.ApiError
import app.identity.AppIdentityProvider
import api.ClientInfo
import api.HttpClient
import app.auth3.AccessTokenRepository
import app.api3.AccountApi
import app.api3.ActivitiesApi
import app.api3.AuthApi
import app.api3.BasketApi
import app.api3.CollectionApi
import app.api3.ConsentService
import app.api3.ContentPageApi
import app.api3.DeleteAccountApi
import app.api3.DeviceConsentApi
import app.api3.IconicLooksApi
import app.api3.LoginApi
import app.api3.MarketingSubscriptionApi
import app.api3.OrderApi
import app.api3.ProductCategoryPageApi
import app.api3.SurveyApi
import app.api3.WishlistApi
import ui.AuthCurrentUserFlow
import app.api3.MasterclassApi
import app.api3.ProductListingApi
import app.gifs.api.AuthenticatedApiHolder
import app.gifs.api.GifApiClients
import app.interceptors.AuthInterceptor
import logging.AppLogger
import app.network.NetworkConnectivity
import app.session.withToken
import dagger.hilt.EntryPoints
import app.usermode.ContextHolder
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.elvalin.mothership.model.Error
import com.elvalin.mothership.model.ConsentRequest
import com.elvalin.mothership.model.MarketingSubscriptionRequest
import com.elvalin.mothership.model.MyLook
import retrofit2.Response
import app.search.ApiConfig

/**
 * Unchecked casts come from getService returning an untyped service that each property casts to
 * its interface.
 */
@Suppress("UNCHECKED_CAST")
class ShopApi(baseUrl: String, val appIdentityProvider: AppIdentityProvider, context: Context?, connectivityMonitor: NetworkConnectivity, val authCurrentUserFlow: AuthCurrentUserFlow) {

    //region fields
    private lateinit var preferences: AccessTokenRepository

    /** The saved-token store (set when a context is given), as the token refresh names it. */
    val authRepository: AccessTokenRepository get() = preferences
    /**
     * Set only when a context is given; checkoutService reads it, so it needs a non-null context
     * at construction.
     */
    private lateinit var apiServiceProvider: ApiServiceProvider
    private var appConfig: ContextHolder? = null

    /**
     * Fallback with an empty app version, kept when no context is passed.
     */
    private var clientInfo: ClientInfo = ClientInfo("CTMagic",  "", Build.MANUFACTURER
        ?: "no-manufacturer", Build.MODEL  ?: "no-model")

    private val httpClient: HttpClient

    init {
        // A blank base URL fails construction with IllegalStateException.
        check(baseUrl.isNotBlank())
        if (context != null) {
            apiServiceProvider = EntryPoints.get(context.applicationContext, ApiServiceProvider::class.java)
            preferences = apiServiceProvider.accessTokenRepository()
            appConfig = apiServiceProvider.contextHolder()
            val info: PackageInfo
            // API 33 added the PackageInfoFlags overload and deprecated the int one, so the call
            // is picked by SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val flags = PackageManager.PackageInfoFlags.of(0)
                info = context.packageManager.getPackageInfo(context.packageName, flags)
            } else info = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null, so it becomes an empty string.
            val appVersion = info.versionName ?: ""
            clientInfo = ClientInfo("CTMagic", appVersion, Build.MANUFACTURER
                ?: "no-manufacturer", Build.MODEL  ?: "no-model")
        }

        // Must come after the context block so the client gets the real app version and appConfig.
        httpClient = HttpClient(baseUrl, clientInfo, connectivityMonitor, appConfig)
        httpClient.interceptor = AuthInterceptor(4)
    }

    /**
     * The client the product repository makes from its settings: the backend's base URL setting,
     * the settings' identity, and their current-user flow as the signed-in user.
     */
    constructor(settings: ApiConfig, context: Context, connectivityMonitor: NetworkConnectivity) : this(
        System.getProperty("magic.api.url", "https://api.shop.example"), settings.appIdentityProvider, context,
        connectivityMonitor, CurrentUserOf(settings.currentUser)
    )

    //endregion
    /** The catalogue and basket calls of the product repository. */
    val searchApi by lazy { SearchApi(this) }
    private val authService by lazy { httpClient.getService(AuthApi::class.java) as AuthApi }
    private val collectionService by lazy { httpClient.getService(CollectionApi::class.java) as CollectionApi }
    val addressService: AccountApi by lazy { httpClient.getService(AccountApi::class.java) as AccountApi }
    val cartService: DeleteAccountApi by lazy { httpClient.getService(DeleteAccountApi::class.java) as DeleteAccountApi }
    val orderService: OrderApi by lazy { httpClient.getService(OrderApi::class.java) as OrderApi }
    val basketService: GifApiClients by lazy { GifApiClients(this) }
    val checkoutService: AuthenticatedApiHolder by lazy { AuthenticatedApiHolder(this, authCurrentUserFlow, apiServiceProvider) }
    val consentService by lazy { httpClient.getService(ConsentService::class.java) as ConsentService }
    val paymentService by lazy { httpClient.getService(ActivitiesApi::class.java) as ActivitiesApi }
    val productService by lazy { httpClient.getService(ProductCategoryPageApi::class.java) as ProductCategoryPageApi }
    val basketItemService by lazy { httpClient.getService(BasketApi::class.java) as BasketApi }
    val wishlistService by lazy { httpClient.getService(WishlistApi::class.java) as WishlistApi }
    val loginService by lazy { httpClient.getService(LoginApi::class.java) as LoginApi }
    val profileService by lazy { httpClient.getService(MarketingSubscriptionApi::class.java) as MarketingSubscriptionApi }
    val reviewService by lazy { httpClient.getService(DeviceConsentApi::class.java) as DeviceConsentApi }
    val searchService by lazy { httpClient.getService(ContentPageApi::class.java) as ContentPageApi }
    val sessionService by lazy { httpClient.getService(SurveyApi::class.java) as SurveyApi }
    val storeService by lazy { httpClient.getService(SurveyApi::class.java) as SurveyApi }
    val jsonParser by lazy { httpClient.moshi.adapter(Error::class.java) }
    val internalApi by lazy { httpClient.getService(IconicLooksApi::class.java) as IconicLooksApi }
    val masterclassService by lazy { httpClient.getService(MasterclassApi::class.java) as MasterclassApi }
    val productListingService by lazy { httpClient.getService(ProductListingApi::class.java) as ProductListingApi }

    /** The settings the client was made with (the app's context holder), when a context was given. */
    val config: ContextHolder? get() = appConfig

    /** A service of one of the backend's Retrofit interfaces. */
    fun <S> create(serviceClass: Class<S>): S = httpClient.createService(serviceClass)

    fun apiClients(): GifApiClients = basketService

    /**
     * Runs [block] with the saved token for [key] (as a bearer header); a rejected token is
     * renewed once, as the session's token rules say.
     */
    suspend fun executeRequest(key: String, block: suspend (String) -> ApiResponse): ApiResponse = checkoutRequest(key, block)

    /** Runs a Retrofit call and turns its response into a result; I/O failures become NetworkError. */
    suspend fun safeApiCall(call: suspend () -> Response<*>): ApiResponse = ApiResponse.safeCall { toResult(call()) }

    /** The saved My Look of the user whose token is saved under [storeCode]. */
    suspend fun fetchStoreLocations(storeCode: String): ApiResponse =
        executeRequest(storeCode) { token -> toResult(orderService.getMyLook(token, storeCode)) }

    /** Links this device ([deviceId]) to the user whose token is saved under [key]; the answer is a count. */
    suspend fun fetchWishlist(key: String, deviceId: String): ApiResponse = LookupWrapperCall(this, key, deviceId)()

    /** Unlinks the device [deviceId] from its user (sent without a token). */
    suspend fun fetchLookup(deviceId: String): ApiResponse = FetchSingleCall(this, deviceId)()

    /** Sends the device consent [request] for [deviceId] (without a token). */
    suspend fun updateConsent(deviceId: String, request: ConsentRequest): ApiResponse = SubmitConsentCall(this, deviceId, request)()

    /** Saves the marketing subscription choice of the user whose token is saved under [key]. */
    suspend fun updateSubscription(key: String, request: MarketingSubscriptionRequest): ApiResponse =
        SubmitMarketingWrapperCall(this, key, request)()

    /** Saves [look] as the My Look of the user whose token is saved under [key]. */
    suspend fun submitLook(key: String, look: MyLook): ApiResponse = SubmitLookWrapperCall(this, key, look)()

    /** Deletes the account of the user whose token is saved under [key]. */
    suspend fun fetchProductList(key: String): ApiResponse =
        executeRequest(key) { token -> toResult(cartService.deleteAccount(token)) }

    /** The calendar activities of the user whose token is saved under [storeCode]. */
    suspend fun fetchProductDetails(storeCode: String): ApiResponse =
        executeRequest(storeCode) { token -> toResult(paymentService.getActivities(token, storeCode)) }

    /** The CMS collection [collectionId] of the store [storeCode] (a list of CollectionView). */
    suspend fun fetchCollection(storeCode: String, collectionId: String): ApiResponse =
        safeApiCall { collectionService.getCollection(storeCode, collectionId) }

    //region functions
    /** The content collection [collectionId] of [storeCode], as the content data source asks for it. */
    suspend fun getContentCollection(collectionId: String, storeCode: String): ApiResponse = fetchCollection(storeCode, collectionId)

    /** The content page [slug] of [storeCode]. */
    suspend fun getContentPage(slug: String, storeCode: String): ApiResponse = safeApiCall { searchService.getContentPage(storeCode, slug) }

    suspend fun checkoutRequest(key: String, block: suspend (String) -> ApiResponse) = checkoutService.authSession.withToken(key, false, true, block)

    /**
     * A successful response with a body becomes Data; one without a body, such as 204, becomes
     * EmptyEvent with its status code. Any other response becomes Error.
     */
    fun toResult(response: Response<*>): ApiResponse {
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                Data(body)
            } else {
                EmptyEvent(response.code())
            }
        } else {
            // string() consumes the body, so it is read once here and reused below.
            val errorBody = response.errorBody()?.string()
            val errorBodyJson = errorBody?.let {
                // A blank body is treated as absent, so parsing is not attempted.
                if (it.isBlank()) null else it
            }
            val networkError: Error? = if (errorBodyJson != null) {
                try {
                    jsonParser.fromJson(errorBodyJson)
                } catch (exception: Exception) {
                    AppLogger.logException(exception, "error could not be extracted from $errorBodyJson")
                    null
                }
            } else null

            val statusCode = response.code()
            // The first known cause replaces the HTTP status with a custom code
            var customStatusCode: Int = statusCode
            // With no parsed causes, the HTTP status is kept.
            networkError?.causes?.let { causes ->
                for (cause in causes) {
                    // Matching ignores case and follows list order, so
                    // ["invalid.password.insecure", "password.reset.required"] gives -1001.
                    if (cause.equals("password.reset.required", ignoreCase = true)) {
                        customStatusCode = -1000
                        break
                    } else if (cause.equals("invalid.password.insecure", ignoreCase = true)) {
                        customStatusCode = -1001
                        break
                    }
                }
            }

            // Parsed message first, then the raw body, then the HTTP reason phrase. A blank raw
            // body still wins, since only null falls through.
            val message = networkError?.message ?: errorBody ?: response.message()
            val causes = networkError?.causes
            val error = ApiError(customStatusCode, message, causes)
            // Fully qualified to avoid a clash with the imported mothership Error model.
            app.api2.Error(error)
        }
    }

    //endregion
  companion object {
    /** Makes the one client of the process, or hands back the one made before. */
    @JvmField
    val factory = ShopApiFactory()

    /**
     * Volatile makes a new instance visible to every thread. Assignment itself is not locked.
     */
    @Volatile
    var instance: ShopApi? = null

    /**
     * It sits in the companion, so every ShopApi shares one cache.
     */
    val responseCache = com.bumptech.glide.load.data.l_2(20)
  }
}

/** ShopApi's factory: one client a process, made on first use. */
class ShopApiFactory {
    fun t(baseUrl: String, appIdentityProvider: AppIdentityProvider, context: Context?, connectivityMonitor: NetworkConnectivity, authCurrentUserFlow: AuthCurrentUserFlow): ShopApi =
        ShopApi.instance ?: synchronized(this) {
            ShopApi.instance ?: ShopApi(baseUrl, appIdentityProvider, context, connectivityMonitor, authCurrentUserFlow).also { ShopApi.instance = it }
        }
}

/** The settings' current-user flow read as the signed-in user (each value a CurrentUser or null). */
internal class CurrentUserOf(private val upstream: kotlinx.coroutines.flow.Flow<Any?>) :
    kotlinx.coroutines.flow.AbstractFlow<AuthCurrentUserFlow.CurrentUser?>(), AuthCurrentUserFlow {
    override suspend fun collectSafely(collector: kotlinx.coroutines.flow.FlowCollector<AuthCurrentUserFlow.CurrentUser?>) {
        upstream.collect { collector.emit(it as AuthCurrentUserFlow.CurrentUser?) }
    }
}
