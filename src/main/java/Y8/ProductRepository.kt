/*
 * Serves one of two separate roles, set by the constructor used, and keeps everything in untyped
 * fields that each method casts back. Built from services, it sends shop and search requests
 * through ApiResponse.execute, using a lazily built ShopApi or the product search object, and
 * turns each response into a result object with the mapper stored in the matching field. Built
 * from a J_2 set, it keeps waiting entries in three index-aligned lists, moves them to a forgotten
 * list by after-marker, and runs forgotten, remembered and abandoned observer callbacks inside
 * Trace sections. Calling a method of the other role fails at its first cast.
 */
package Y8

import Aa.SuggestionsError
import Aa.SuggestionsSuccess
import app.suggestions.SuggestionsResult

import Ba.ErrorInfo
import Ba.ProductMapper

import app.network.NetworkConnectivity

import app.search.ApiConfig

import He.ImageRequestHandler

import Jd.BasketStateMapper

import L6.ProductPreviewMapper

import R6.ProductDetails
import R6.ProductItem

import S6.ProductSuccessList
import S6.ProductsFailed
import S6.ProductsResult

import Z8.ProductListingMapper

import android.content.Context
import android.os.Trace

import androidx.collection.MutableIntList

import app.bridge.A0_2
import app.bridge.i_2
import app.bridge.z0_2

import app.result2.BasketError
import app.result2.BasketNetworkError

import logging.AppLogger

import com.elvalin.mothership.model.ProductPreview
import com.elvalin.mothership.model.IconicLooksResponse

import d0.e_2

import shop.page.result.ItemsError
import shop.page.result.ItemsResult
import shop.page.result.ItemsSuccess
import shop.page.result.ItemsUnavailable
import shop.page.result.ListError
import shop.page.result.ListResult
import shop.page.result.ProductDetailsResult
import shop.page.result.ProductError
import shop.page.result.ProductFetchResult
import shop.page.result.ProductSuccess

import ge.DatafileListener

import h0.c_2

import app.productsearch.ProductSearchFunction as ValueHolder

import app.api2.ApiResponse
import app.api2.EmptyResult
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.ShopApi
import app.api2.SuccessResult

import w.H_2
import w.J_2

/**
 * Each field serves the role given by the constructor used: the service constructor fills the
 * repository side, the [J_2] constructor fills the remember/forget dispatch side.
 */
class ProductRepository {
    /**
     * Service side: the ApiConfig used to build ShopApi. Dispatch side: the J_2 set of z0_2
     * observers that dispatchAbandons drains and that remembered or forgotten observers are taken
     * out of.
     */
    @JvmField
    val apiSettingsOrAbandoned: Any

    /**
     * Service side: the Context for ShopApi. Dispatch side: the e_2 of A0_2 entries walked front
     * to back for onRemembered.
     */
    @JvmField
    val contextOrRemembered: Any

    /**
     * On the dispatch side this is the very same e_2 object as contextOrRemembered.
     */
    @JvmField
    var connectivityMonitorOrRememberTarget: Any

    /**
     * Service side: the product search object that detail, query and suggestion calls use
     * directly. Dispatch side: the forgotten e_2 list.
     */
    @JvmField
    val productSearchOrForgotten: Any

    @JvmField
    val shopApiOrSideEffects: Any

    /**
     * Service side: the listing mapper whose storeCode each listing fetch overwrites. Dispatch
     * side: stays null unless assigned; when it is set, it is the H_2 checked for each forgotten
     * i_2 entry.
     */
    @JvmField
    var listingMapperOrReleased: Any? = null

    /**
     * Service side: the BasketStateMapper for category and store calls. Dispatch side: the pending
     * entries, index-aligned with the priorities and afters lists.
     */
    @JvmField
    val basketMapperOrPending: Any

    @JvmField
    val landingMapperOrPriorities: Any

    @JvmField
    val searchMapperOrAfters: Any

    @JvmField
    var previewMapper: Any? = null

    /**
     * No network object is built here: ShopApi waits in a Lazy until shopList is first called,
     * while the mappers are created at once.
     */
    constructor(
        // Services
        apiSettings: ApiConfig,
        context: Context,
        connectivityMonitor: NetworkConnectivity,
        productSearch: ValueHolder,
    ) {
        apiSettingsOrAbandoned = apiSettings
        contextOrRemembered = context
        connectivityMonitorOrRememberTarget = connectivityMonitor
        productSearchOrForgotten = productSearch
        shopApiOrSideEffects = lazy {
            ShopApi(
                apiSettingsOrAbandoned as ApiConfig,
                contextOrRemembered as Context,
                connectivityMonitorOrRememberTarget as NetworkConnectivity,
            )
        }
        listingMapperOrReleased = ProductListingMapper()
        basketMapperOrPending = BasketStateMapper(24)
        landingMapperOrPriorities = ImageRequestHandler(8)
        searchMapperOrAfters = DatafileListener(28)
        previewMapper = ProductMapper(ProductPreviewMapper())
    }

    /**
     * The three e_2 lists start with 16 null slots. The released set and previewMapper stay null.
     */
    constructor(abandoned: J_2<z0_2>) {
        apiSettingsOrAbandoned = abandoned
        contextOrRemembered = e_2(arrayOfNulls<A0_2>(16))
        connectivityMonitorOrRememberTarget = contextOrRemembered
        productSearchOrForgotten = e_2(arrayOfNulls<Any>(16))
        shopApiOrSideEffects = e_2(arrayOfNulls<Function0<Unit>>(16))
        basketMapperOrPending = ArrayList<Any?>()
        landingMapperOrPriorities = MutableIntList()
        searchMapperOrAfters = MutableIntList()
    }

    suspend fun fetchCategory(
        q: String, collection: String
    ): Any? {
        val api = shopList()
        val response = ApiResponse.execute {
            api.searchApi.getCategory(q, collection)
        }
        // The whole response, of whatever kind, goes to mapBasketState, which picks the result.
        return (basketMapperOrPending as BasketStateMapper).mapBasketState(response)
    }

    // On success or an empty answer the store info is loaded again.
    suspend fun updateStore(
        collection: String, value: String
    ): Any? {
        val api = shopList()
        val response = ApiResponse.execute {
            api.searchApi.updateStore(collection, value)
        }
        return when (response) {
            is ErrorResult -> BasketError(response.error)
            is EmptyResult, is SuccessResult -> fetchStoreInfo(collection)
            is NetworkErrorResult -> BasketNetworkError()
        }
    }

    /**
     * Nothing runs and no trace section opens when the set is empty. endSection sits in finally,
     * so the section closes even if a callback throws.
     */
    fun dispatchAbandons() {
        val abandoned = apiSettingsOrAbandoned as J_2<z0_2>
        if (!abandoned.isEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = c_2(abandoned)
                while (iterator.hasNext()) {
                    val observer = iterator.next() as z0_2
                    // The observer leaves the set before b() runs, so it is already gone if b()
                    // throws.
                    iterator.remove()
                    observer.b()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Int.MIN_VALUE is at most every after-marker, so all pending entries move to the forgotten
     * list before that list is walked. The forgotten list is walked first and the remembered list
     * second.
     */
    fun dispatchRememberObservers() {
        reorderPendingCallbacks(Int.MIN_VALUE)
        val forgotten = productSearchOrForgotten as e_2<Any?>
        val abandoned = apiSettingsOrAbandoned as J_2<z0_2>
        if (forgotten.c != 0) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val released = listingMapperOrReleased as H_2<i_2>?
                for (i in forgotten.c - 1 downTo 0) {
                    val item = forgotten.a[i]
                    // An A0_2 entry's observer is removed from the abandoned set before its c()
                    // runs, so a later dispatchAbandons does not reach it.
                    if (item is A0_2) {
                        val observer = item.a
                        abandoned.remove(observer)
                        observer.c()
                    }
                    // Both checks are tried for every entry. For i_2, a() runs only when the
                    // released set exists and its c(item) returns true; otherwise b() runs.
                    if (item is i_2) {
                        if (released != null && released.c(item)) {
                            item.a()
                        } else {
                            item.b()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        // Each remembered observer is removed from the abandoned set before its d() runs, in list
        // order.
        val remembered = contextOrRemembered as e_2<A0_2>
        if (remembered.c != 0) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val items = remembered.a
                val size = remembered.c
                for (i in 0 until size) {
                    val observer = (items[i] as A0_2).a
                    abandoned.remove(observer)
                    observer.d()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * The Lazy comes from the service constructor. ShopApi is built from the stored config,
     * context and connectivity on first access, and that instance is returned afterwards.
     */
    fun shopList(): ShopApi = (shopApiOrSideEffects as Lazy<ShopApi>).value

    /**
     * Also the follow-up step of updateStore after a success or empty answer.
     */
    suspend fun fetchStoreInfo(collection: String): Any? {
        val api = shopList()
        val response = ApiResponse.execute {
            api.searchApi.getStoreInfo(collection)
        }
        return (basketMapperOrPending as BasketStateMapper).mapBasketState(response)
    }

    suspend fun fetchProductDetails(
        q: String,
        p: String
    ): ProductDetailsResult {
        // Goes through the product search object rather than ShopApi.
        val search = productSearchOrForgotten as ValueHolder
        val response = ApiResponse.execute {
            search.getProductDetails(q, p)
        }
        AppLogger.log("getProduct: response $response")
        // Empty and network-error responses fall to else and give the ProductFetchResult object.
        return when (response) {
            is SuccessResult -> {
                // Only a mapped ProductDetails is a success. Any other ProductItem, or null,
                // becomes a ProductError naming the model, for example "null is not a Product
                // Card".
                val model = (previewMapper as ProductMapper).mapper.map(response.data as ProductPreview) as ProductItem?
                if (model is ProductDetails) ProductSuccess(model)
                else ProductError(
                    ErrorInfo(
                        message = "$model is not a Product Card",
                    )
                )
            }

            is ErrorResult -> ProductError(response.error)
            else -> ProductFetchResult
        }
    }

    suspend fun fetchProductListing(
        q: String, collection: String
    ): Any? {
        val api = shopList()
        AppLogger.log("getProductListingModel: $collection")
        val response = ApiResponse.execute {
            api.searchApi.getProductListing(q, collection)
        }
        // The listing mapper is shared across calls: its storeCode is overwritten with q right
        // before map and keeps the last value written.
        val storeCache = listingMapperOrReleased as ProductListingMapper
        storeCache.storeCode = q
        return storeCache.map(response)
    }

    suspend fun fetchIconicLooks(q: String): Any {
        val api = shopList()
        val response = ApiResponse.execute {
            api.searchApi.getIconicLooks(q)
        }
        return when (response) {
            is SuccessResult -> {
                // Null components give an empty list, and the iconic look, when present, goes
                // first. For example, components [p1, p2] with look L give [L, p1, p2], and both
                // null give an empty ProductSuccessList.
                val preview: MutableList<ProductPreview> =
                    (response.data as IconicLooksResponse).components?.toMutableList() ?: ArrayList()
                (response.data as IconicLooksResponse).iconicLook?.let {
                    preview.add(0, it)
                }
                val products = (previewMapper as ProductMapper).mapList(preview)
                ProductSuccessList(ArrayList(products))
            }

            is ErrorResult -> ProductsFailed(response.error)
            else -> ProductsResult
        }
    }

    suspend fun fetchShopLandingData(
        collection: String,
        gender: String
    ): Any? {
        val api = shopList()
        val response = ApiResponse.execute {
            api.searchApi.getShopLandingData(collection, gender)
        }
        AppLogger.log("getShopLandingData for $gender: response $response")
        // The handler and the ProductPreviewMapper inside its previewMapper both get the
        // collection as store code before map. The casts require that mapper chain to be a
        // ProductMapper over a ProductPreviewMapper.
        val shopLandingCache = landingMapperOrPriorities as ImageRequestHandler
        shopLandingCache.storeCode = collection
        ((shopLandingCache.previewMapper as ProductMapper).mapper as ProductPreviewMapper).storeCode = collection
        return shopLandingCache.map(
            response
        )
    }

    /**
     * Moves every pending entry whose after-marker is at least [newIndex] to the forgotten list,
     * ordered by marker and then priority, highest first.
     */
    fun reorderPendingCallbacks(newIndex: Int) {
        val pending = basketMapperOrPending as ArrayList<Any?>
        if (pending.isNotEmpty()) {
            var i = 0
            var sortedOptIns: MutableList<Any?>? = null
            var orderedIndexes: MutableIntList? = null
            var reorderedSortIds: MutableIntList? = null
            val afters = searchMapperOrAfters as MutableIntList
            val priorities = landingMapperOrPriorities as MutableIntList
            // i advances only when nothing is removed, because removeAt shifts later entries down
            // into slot i. The three lists must stay aligned, with entry i's after-marker at
            // afters[i] and its priority at priorities[i].
            while (i < afters.size) {
                if (newIndex <= afters[i]) {
                    val post = pending.removeAt(i)
                    // By the code, optInId holds the after-marker and sortId the priority.
                    val optInId = afters.removeAt(i)
                    val sortId = priorities.removeAt(i)
                    if (sortedOptIns == null) {
                        sortedOptIns = mutableListOf(post)
                        reorderedSortIds = MutableIntList().apply { add(optInId) }
                        orderedIndexes = MutableIntList().apply { add(sortId) }
                    } else {
                        sortedOptIns.add(post)
                        reorderedSortIds!!.add(optInId)
                        orderedIndexes!!.add(sortId)
                    }
                } else {
                    i++
                }
            }
            if (sortedOptIns != null) {
                orderedIndexes!!
                reorderedSortIds!!
                // An exchange sort over the moved entries. It swaps when i's marker is lower, or
                // equal with a lower priority, which gives descending order. For example, newIndex
                // 5, afters [5, 2, 7] and priorities [1, 3, 4] over pending [A, B, C] move A and
                // C, keep B, and yield C (7) then A (5).
                for (i in 0 until sortedOptIns.size - 1) {
                    for (j in (i + 1) until sortedOptIns.size) {

                        val iIndex = reorderedSortIds[i]
                        val jIndex = reorderedSortIds[j]
                        if (iIndex < jIndex || (iIndex == jIndex && orderedIndexes[i] < orderedIndexes[j])) {
                            val current = sortedOptIns[i]
                            sortedOptIns[i] = sortedOptIns[j]
                            sortedOptIns[j] = current
                            // The priorities and markers swap along with the entries, so all three
                            // lists stay parallel.
                            orderedIndexes[i] =
                                orderedIndexes[j].also { orderedIndexes[j] = orderedIndexes[i] }
                            reorderedSortIds[i] =
                                reorderedSortIds[j].also { reorderedSortIds[j] = reorderedSortIds[i] }
                        }
                    }
                }
                val forgotten = productSearchOrForgotten as e_2<Any?>
                // The sorted batch goes to e with forgotten.c as its position; c is the count
                // dispatchRememberObservers uses to walk this list.
                forgotten.e(forgotten.c, sortedOptIns)
            }
        }
    }

    /**
     * Success data goes unchanged to mapQueryResult, and empty or network-error responses give the
     * ListResult object.
     */
    suspend fun searchProducts(
        q: String,
        sorting: List<String>
    ): Any? {
        val search = productSearchOrForgotten as ValueHolder
        val response = ApiResponse.execute {
            search.queryProducts(q, sorting)
        }
        AppLogger.log("queryProducts: response $response")
        return when (response) {
            is SuccessResult -> (searchMapperOrAfters as DatafileListener).mapQueryResult(response.data)
            is ErrorResult -> ListError(response.error)
            else -> ListResult
        }
    }

    /**
     * A SuccessResult can still carry a SuggestionsError, which becomes ItemsError just like a
     * transport ErrorResult.
     */
    suspend fun fetchSearchSuggestions(query: String): ItemsResult {
        val search = productSearchOrForgotten as ValueHolder
        val response = ApiResponse.execute {
            search.querySuggestions(query)
        }
        return when (response) {
            is SuccessResult -> {
                when (val r = response.data as SuggestionsResult) {
                    is SuggestionsSuccess -> {
                        // Queries keep the order of the suggestions, and a null suggestion yields
                        // a null entry.
                        val suggestions = ArrayList(r.suggestions.map { it?.query })
                        ItemsSuccess(suggestions)
                    }

                    is SuggestionsError -> ItemsError(r.error)
                }
            }

            is ErrorResult -> ItemsError(response.error)
            else -> ItemsUnavailable
        }
    }

    /**
     * Uses the same result mapping as searchProducts, with subject and the nullable shoppable
     * passed on to queryProducts.
     */
    suspend fun searchProductsFiltered(
        q: String,
        subject: String,
        shoppable: Boolean?
    ): Any? {
        val search = productSearchOrForgotten as ValueHolder
        val response = ApiResponse.execute {
            search.queryProducts(q, subject, shoppable)
        }
        AppLogger.log("queryProducts: response $response")
        return when (response) {
            is SuccessResult -> (searchMapperOrAfters as DatafileListener).mapQueryResult(response.data)
            is ErrorResult -> ListError(response.error)
            else -> ListResult
        }
    }

    /**
     * Entries whose after-marker lies below [insertionPoint] wait in the pending list;
     * all others go to the forgotten list at once.
     */
    fun insertPendingEntry(
        post: Any,
        insertionPoint: Int,
        optInId: Int,
        sortId: Int
    ) {
        // Pending entries with an after-marker at or above insertionPoint are moved to the
        // forgotten list first, before this entry is queued or passed on.
        reorderPendingCallbacks(insertionPoint)
        // The range is 0 until insertionPoint, so a negative sortId also goes straight on. For
        // example, with insertionPoint 10, sortId 4 waits, while 10 or -1 does not. sortId is
        // stored in the afters list and optInId in the priorities list, which is where
        // reorderPendingCallbacks reads them back.
        if (sortId in 0..<insertionPoint) {
            (basketMapperOrPending as ArrayList<Any?>).add(post)
            (landingMapperOrPriorities as MutableIntList).add(optInId)
            (searchMapperOrAfters as MutableIntList).add(sortId)
        } else {
            (productSearchOrForgotten as e_2<Any?>).c(post)
        }
    }
}
