package app.account2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.PermissionRequest
import androidx.fragment.app.Fragment
import java.util.function.Consumer

/**
 * One holder class for several unrelated roles, told apart by the constructor used (and [kind]):
 * a screen's view binding (root, bottom bar, spacers / the delete-account views), the web page's
 * permission helper (web view, fragment, pending permission request), the theme consumer of a
 * header (background view, player, texts, callback: theme.applyAppBarTheme), and the use-case holders of the calendar,
 * learn and shop view models (their repositories; the settings repository is [source] or
 * [secondary]).
 */
class AppHelper(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    extra: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) {
    /** The permission helper keeps the pending web permission request here. */
    @JvmField
    var extra: Any? = extra

    /** Permission helper: (web view, fragment). */
    constructor(webView: Any?, fragment: Any?) : this(webView, fragment, null, null, null, 0)

    /** Calendar use case: (calendar repository, settings repository, wishlist repository). */
    constructor(first: Any?, settings: Any?, third: Any?) : this(first, settings, third, null, null, 1)

    /**
     * Shop / learn use case: (settings repository, shop repository, connectivity, wishlist), and the
     * theme consumer: (background view, player, text views, callback).
     */
    constructor(
        dataStoreRepository: Any?,
        shopRepository: Any?,
        connectivityMonitor: Any?,
        wishlistRepository: Any?
    ) : this(dataStoreRepository, shopRepository, connectivityMonitor, wishlistRepository, null, 2)

    /** The binding's root view. */
    val root: View get() = primary as View

    /** MagicBaseActivity's bottom navigation bar. */
    val bottomNav: com.google.android.material.bottomnavigation.BottomNavigationView
        get() = secondary as com.google.android.material.bottomnavigation.BottomNavigationView

    /** The delete-account screen's confirmation text field. */
    val deleteText: Any? get() = tertiary

    /** The settings repository of the shop use case. */
    val source: Any? get() = primary

    // ── permission helper ──────────────────────────────────────────────

    private val fragment: Fragment? get() = secondary as? Fragment

    /** True when the web view's context holds every one of [permissions]. */
    fun hasAllPermissions(permissions: Array<String>): Boolean {
        val context = (primary as? View)?.context ?: fragment?.context ?: return false
        return permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Asks for the pending request's resources (or the callback's file permissions). With every
     * permission held the pending request is granted and [callback] told true at once; otherwise
     * the fragment asks the user and [onPermissionResult] finishes the job.
     */
    fun requestPermissions(callback: Consumer<Boolean>?) {
        pendingCallback = callback
        val request = extra as? PermissionRequest
        val wanted = request?.resources?.mapNotNull { resourcePermission(it) }?.toTypedArray()
            ?: arrayOf(android.Manifest.permission.CAMERA)
        if (hasAllPermissions(wanted)) {
            onPermissionResult(true)
        } else {
            val host = fragment
            if (host == null) onPermissionResult(false) else host.requestPermissions(wanted, PERMISSION_REQUEST)
        }
    }

    private var pendingCallback: Consumer<Boolean>? = null

    /** Grants or denies the pending request and tells the waiting callback. */
    fun onPermissionResult(granted: Boolean) {
        (extra as? PermissionRequest)?.let { request ->
            if (granted) request.grant(request.resources) else request.deny()
            extra = null
        }
        pendingCallback?.accept(granted)
        pendingCallback = null
    }

    private fun resourcePermission(resource: String): String? = when (resource) {
        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> android.Manifest.permission.CAMERA
        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> android.Manifest.permission.RECORD_AUDIO
        else -> null
    }

    // ── calendar use case ──────────────────────────────────────────────

    private val calendar: app.calendar.CalendarRepository get() = primary as app.calendar.CalendarRepository

    /** One item of the latest calendar feed. */
    suspend fun loadProductVariant(storeId: String, id: String): app.content.CardResult =
        calendar.getCalendarLatestItem(storeId, id)

    /** One item of the upcoming calendar feed. */
    suspend fun loadOrderStatus(storeId: String, id: String): app.content.CardResult =
        calendar.getCalendarUpcomingItem(storeId, id)

    /** One item of the viral-sensations calendar feed. */
    suspend fun loadStoreLocation(storeId: String, id: String): app.content.CardResult =
        calendar.getCalendarViralSensationsItem(storeId, id)

    /** The latest calendar feed's cards. */
    fun loadWishlistItem(source: String): kotlinx.coroutines.flow.Flow<app.content.CardsResult> =
        calendar.getCalendarLatest(source)

    /** The upcoming calendar feed's cards. */
    fun loadLikedItems(source: String): kotlinx.coroutines.flow.Flow<app.content.CardsResult> =
        calendar.getCalendarUpcoming(source)

    /** The viral-sensations calendar feed's cards. */
    fun loadCartItems(source: String): kotlinx.coroutines.flow.Flow<app.content.CardsResult> =
        calendar.getCalendarViralSensations(source)

    companion object {
        const val PERMISSION_REQUEST = 4201

        /** Opens [intent] from [activity] (whose content is [root]) and closes the activity. */
        @JvmStatic
        fun launchActivity(activity: Activity, root: View, intent: Intent) {
            activity.startActivity(intent)
            activity.finish()
        }
    }

    // ── learn use case ─────────────────────────────────────────────────

    /**
     * The submission of the learn [links] for [languageCode] that app.compose.util.CollectContentAction
     * collects (ValidationError, SimpleError or Success). No API or repository of the app takes a language
     * code and learn links, so nothing is submitted: the flow ends without emitting and the result state
     * stays as it was.
     */
    fun submitBasketItems(languageCode: String, links: List<app.compose.util.LinkContent>): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.emptyFlow()

    // ── shop search use case ───────────────────────────────────────────

    /**
     * The products of the store [storeCode] matching [query] ([flag] narrows the search as the
     * repository's filter), as one outcome: ListSuccess, ListError or ListResult when no answer came.
     */
    fun fetchProductDetails(storeCode: String, query: String, flag: Boolean?): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow {
            emit((secondary as app.shop.ShopStore).dataSource.searchProductsFiltered(storeCode, query, flag))
        }

    /**
     * The shop's search suggestions for the store [storeCode] as the search screen follows them:
     * fetched when none are held yet, then every state of them goes to [onState].
     */
    suspend fun collectShopState(storeCode: String, onState: (app.shop3.ShopState) -> Unit) {
        app.shop.ShopLoadStateTask(secondary as app.shop.ShopStore, storeCode).run()
            .collect { onState(app.shop3.ShopState.UiShop(it)) }
    }
}
