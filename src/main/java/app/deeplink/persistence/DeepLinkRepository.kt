/*
 * Turns an incoming URI into a typed deep-link object and keeps pending deep links and web links
 * in memory flows and in a preferences DataStore. findDeepLink strips an optional region segment
 * and dispatches on the first path segment to per-section builders. Some builders rewrite the
 * mutable segment list before DeepLinkShop.fromPath or the account logic reads it. Save, reset,
 * clear and persist calls launch their DataStore edits on the repository's own scope and return
 * before the write finishes.
 */
package app.deeplink.persistence

import android.net.Uri
import com.elvalin.magic.deeplinking.domain.DeepLinkHome.Companion as AnchorUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.elvalin.magic.deeplinking.domain.DeepLinkAccount
import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.elvalin.magic.deeplinking.domain.DeepLinkBasket
import com.elvalin.magic.deeplinking.domain.DeepLinkLearn
import com.elvalin.magic.deeplinking.domain.DeepLinkShop
import com.elvalin.magic.view.me.AccountTabType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.deeplink2.ModuleType as HomeSection
import app.deeplink2.NavTab
import app.model.RegionResolver
import util.matchesSegment

class DeepLinkRepository(
    val dataStore: DataStore<Preferences>,
    coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Starts null; saveData sets it to the latest deep link before that link is written to disk.
     */
    @JvmField
    val deepLinkFlow = MutableStateFlow<DeepLinkBase?>(null)
    @JvmField
    val webLinkFlow = MutableStateFlow<Uri?>(null)
    @JvmField
    val scope = CoroutineScope(coroutineDispatcher)

    /**
     * resetDeepLink removes this same key; its value is the Gson JSON of the last saved deep link.
     */
    @JvmField
    internal val deepLinkKey = stringPreferencesKey("deeplink")
    /**
     * Holds the web link as its string form; clearWebLink removes it.
     */
    @JvmField
    internal val webLinkKey = stringPreferencesKey("weblink")

    /**
     * Gson is only built the first time a deep link is saved.
     */
    private val gson: Lazy<Gson> = lazy { Gson() }

    /** The JSON format the compiled save lambda (PersistDataAction) encodes a deep link with. */
    @JvmField
    val deepLinkLazy: Lazy<kotlinx.serialization.json.Json> = lazy { kotlinx.serialization.json.Json }

    /** Opens a link that is no app deep link in the browser: the activity collects [webLinkFlow]. */
    val uriHandler: WebLinkHandler = WebLinkHandler { uri -> webLinkFlow.value = uri }

    /**
     * Returns null for an empty path, a path that is only a region segment, and any first segment
     * no branch accepts.
     */
    fun findDeepLink(uri: Uri): DeepLinkBase? {
        var segments = uri.pathSegments.toMutableList()
        if (segments.isEmpty()) {
            return null
        }
        // A leading region segment is split off and handed on with the deep link
        val regionCode = segments[0].takeIf { RegionResolver.hasCode(it) }
        if (regionCode != null) {
            segments = segments.drop(1).toMutableList()
        }
        if (segments.isEmpty()) {
            return null
        }
        val basePath = segments[0]

        val deepLink = when {
            basePath.matchesSegment("home") || basePath.matchesSegment("calendar") -> {
                createDeepLinkHomeOrCalendar(uri, basePath, segments)
            }
            basePath.matchesSegment("learn") -> {
                // The first segment must also equal NavTab.LEARN.value in lowercase, or the result
                // is null. A missing second segment gives an empty videoId.
                if (segments.isNotEmpty() && segments[0].lowercase() == NavTab.LEARN.value) {
                    if (segments.size > 1 && segments[1].equals("how-to-apply", true)) {
                        DeepLinkLearn(isHowToApply = true)
                    } else {
                        val id = if (segments.size > 1) segments[1] else ""
                        DeepLinkLearn(videoId = id)
                    }
                } else {
                    null
                }
            }
            basePath.matchesSegment("shop") -> {
                DeepLinkShop.fromPath(segments)
            }
            // The list is rewritten in place, so [product, 42] reaches fromPath as [shop, product,
            // 42].
            basePath.matchesSegment("product") || basePath.matchesSegment("product") -> {
                sanitizeProductPushList(segments)
                DeepLinkShop.fromPath(segments)
            }
            // For example, [productlisting, x] becomes [shop, products, x].
            basePath.matchesSegment("products") || basePath.matchesSegment("productlisting") -> {
                sanitizeProductListingPushList(segments)
                DeepLinkShop.fromPath(segments)
            }
            basePath.matchesSegment("basket") -> {
                // As with learn, the first segment must equal NavTab.BASKET.value in lowercase.
                if (segments.isNotEmpty() && segments[0].lowercase() == NavTab.BASKET.value) {
                    DeepLinkBasket()
                } else {
                    null
                }
            }
            basePath.matchesSegment("account") -> {
                createDeepLinkAccount(uri, segments)
            }
            else -> {
                AppLogger.warn("findDeepLink unsupported deep link $uri")
                null
            }
        }

        // Only a non-null result gets the URI data, and the region code may be null here.
        return deepLink?.also { DeepLinkBase.populateDeepLinkData(uri, regionCode, it) }
    }

    /**
     * Uses a case-insensitive equals rather than matchesSegment, so a base path matched only by
     * matchesSegment yields null. Home segments pass to toDeepLink unchanged.
     */
    private fun createDeepLinkHomeOrCalendar(uri: Uri, basePath: String, segments: List<String>): DeepLinkBase? =
        when {
            basePath.equals("calendar", true) -> when {
                // For /calendar/a?id=7 the list becomes [HOME.value, CALENDAR.value, a, 7]. A lone
                // calendar segment gives null.
                segments.size >= 2 -> {
                    // Calendar links are routed through the home tab
                    mutableListOf(NavTab.HOME.value, HomeSection.CALENDAR.value).apply {
                        addAll(segments.subList(1, segments.size))
                        uri.getQueryParameter("id")?.let {
                            add(it)
                        }
                    }.let(AnchorUtils::toDeepLink)
                }
                else -> null
            }
            basePath.equals("home", true) -> AnchorUtils.toDeepLink(segments)
            else -> null
        }

    /**
     * The list may gain a tab query value first. One or two segments give a tab type looked up by
     * value, falling back to ACCOUNT. With three or more, menu and details are filled only when
     * the second segment is the ACCOUNT value.
     */
    private fun createDeepLinkAccount(uri: Uri, segments: MutableList<String>) = segments.run {
        sanitizeAccountList(uri, segments)
        if (isEmpty()) {
            null
        } else {
            val tabRequested = this[0].lowercase()
            when {
                tabRequested == NavTab.ACCOUNT.value -> {
                    val secondPathSegment = getOrElse(1) { "" }
                    val tabTypeRequested = AccountTabType
                        .values()
                        .find { it.value == secondPathSegment.lowercase() }
                        ?: AccountTabType.ACCOUNT
                    when (size) {
                        1, 2 -> DeepLinkAccount(accountType = tabTypeRequested).apply {
                            AppLogger.debug("fromPath: redirect to landing ${DeepLinkBase.joinPathSegmentsLower(0, segments)}")
                        }
                        else -> {
                            val secondaryPathSegment = getOrElse(1) { "" }.lowercase()
                            val id = getOrNull(2) ?: ""
                            // A fourth segment is optional; without it details is empty.
                            val subTab = getOrNull(3) ?: ""
                            if (secondaryPathSegment == AccountTabType.ACCOUNT.value) {
                                DeepLinkAccount(accountType = AccountTabType.ACCOUNT, menu = id, details = subTab)
                            } else {
                                DeepLinkAccount(accountType = tabTypeRequested)
                            }
                        }
                    }
                }
                else -> null
            }
        }
    }

    private fun sanitizeAccountList(uri: Uri, segments: MutableList<String>) {
        AppLogger.debug("sanitizeAccountList: $uri")
        // The tab query is read only when the path has no second segment, so a tab in the path
        // takes precedence.
        if (segments.size == 1) {
            uri.getQueryParameter("tab")?.let {
                segments.add(it)
            }
        }
    }

    private fun sanitizeProductPushList(segments: MutableList<String>) {
        AppLogger.debug("sanitizeProductPushList: ${segments.joinToString("/")}")
        segments[0] = "product"
        segments.add(0, "shop")
    }

    private fun sanitizeProductListingPushList(segments: MutableList<String>) {
        AppLogger.debug("sanitizeProductListingPushList: ${segments.joinToString("/")}")
        segments[0] = "products"
        segments.add(0, "shop")
    }

    /**
     * The flow update happens at once on the caller's thread, and the disk write follows later on
     * the scope.
     */
    fun saveData(deepLinkData: DeepLinkBase) {
        AppLogger.debug("saveData $deepLinkData")
        deepLinkFlow.value = deepLinkData
        scope.launch {
            saveDeepLinkData(deepLinkData)
        }
    }

    /**
     * The stored JSON comes from Gson, not from the Json held in deepLinkLazy.
     */
    private suspend fun saveDeepLinkData(deepLinkData: DeepLinkBase) {
        dataStore.edit { preferences ->
            preferences[deepLinkKey] = gson.value.toJson(deepLinkData)
        }
    }

    /**
     * Only the stored copy is removed; deepLinkFlow keeps its current value.
     */
    fun resetDeepLink() {
        scope.launch {
            dataStore.edit { preferences ->
                preferences.remove(deepLinkKey)
            }
        }
    }

    /**
     * webLinkFlow is left unchanged.
     */
    fun clearWebLink() {
        scope.launch {
            dataStore.edit { preferences ->
                preferences.remove(webLinkKey)
            }
        }
    }

    /**
     * Only persists the link; unlike uriHandler, it does not set webLinkFlow.
     */
    fun persistWebDeepLinkData(uri: Uri) {
        scope.launch {
            saveWebLink(uri)
        }
    }

    private suspend fun saveWebLink(uri: Uri) {
        dataStore.edit { preferences ->
            preferences[webLinkKey] = uri.toString()
        }
    }
}
