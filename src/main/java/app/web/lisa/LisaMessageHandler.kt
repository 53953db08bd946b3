/*
 * Handles live-shopping web content: decides which hosts count as allowed, tags matching links
 * with app and platform parameters, and turns JSON messages posted by the page into wishlist or
 * bag refresh work. handleMessage parses each message and routes it by subtype to
 * handleCarouselMessage or handleCartMessage, which map the action string to an enum and drop
 * unknown actions. The allowed origins are parsed into Uris once, when the object is first used,
 * and every authority check reads that list.
 */
package app.web.lisa

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.solrorex.BagObserverSetup
import app.solrorex.WishlistObserverSetup
import app.di.BaseScreenFragment
import app.theme.ThemeSettings
import bj.c_2
import com.elvalin.magic.web.lisa.domain.CarouselItem
import com.elvalin.magic.web.lisa.domain.Cart
import com.elvalin.magic.web.lisa.domain.LisaMessage
import kotlinx.coroutines.launch
import uf.t_2

object LisaMessageHandler {

    val allowedOrigins = setOf(
        "https://*.loveslisa.tech",
        "https://live.shop.example",
    )

    val allowedUris = ArrayList(allowedOrigins.map { Uri.parse(it) })

    /**
     * Drops everything up to the first dot of each allowed authority and accepts an origin that
     * ends in the rest at a dot, a slash or the start; for live.shop.example, "a.shop.example"
     * matches because index 1 is '.', while "xshop.example" does not.
     */
    fun matchesAllowedAuthority(origin: String): Boolean {
        for (uri in allowedUris) {
            c_2.a.b("findAuthority $uri - authority")
            val authority = uri.authority ?: continue
            val start = authority.indexOf(".") + 1
            if (start < 0 || start >= authority.length) continue
            val trimmed = authority.substring(start)
            if (origin.endsWith(trimmed)) {
                val boundary = origin.length - trimmed.length - 1
                if (boundary < 0 || origin[boundary] == '.' || origin[boundary] == '/') return true
            }
        }

        return false
    }

    /** The origin rules the live-shopping message listener is registered with. */
    val allowedDomains: Set<String> = allowedOrigins

    /**
     * Interceptor of the web view's loadUrl: a live-shopping link gets context=app and
     * platform=android (each added only when not already so); any other URL, or one that cannot
     * be parsed, is returned as given.
     */
    fun checkLisaLink(url: String): String {
        c_2.a.b("checkLisaLink $url")
        try {
            val uri = Uri.parse(url)
            val authority = uri.authority ?: return url
            if (!matchesAllowedAuthority(authority)) return url
            val builder = uri.buildUpon()
            // The comparison is case-sensitive, and appending keeps any existing value, so a link
            // with context=web ends up carrying both context=web and context=app.
            if (!"app".equals(uri.getQueryParameter("context"), false)) {
                builder.appendQueryParameter("context", "app")
            }
            if (!"android".equals(uri.getQueryParameter("platform"), false)) {
                builder.appendQueryParameter("platform", "android")
            }
            return builder.build().toString()
        } catch (e: Exception) {
            c_2.a.d("checkLisaLink", arrayOf(), e)
            return url
        }
    }

    fun handleMessage(
        listener: ThemeSettings,
        jsonString: String?
    ) {
        c_2.a.b("handleMessage $jsonString")
        if (jsonString == null) return
        try {
            val message =
                LisaMessage.adapter().fromJson(jsonString)
            // Parsed messages of any other subtype are dropped without action.
            when (message) {
                is CarouselItem -> {
                    handleCarouselMessage(listener, message)
                }
                is Cart -> {
                    handleCartMessage(listener, message)
                }
            }
        } catch(e: t_2) {
            // Messages that cannot be parsed are ignored
        }
    }

    fun handleCarouselMessage(
        listener: ThemeSettings,
        message: CarouselItem
    ) {
        c_2.a.b("handleCarouselMessage $message")

        val action = CarouselItem.Action.find(message.action) ?: return
        when (action) {
            // The wishlist refresh runs in the fragment's lifecycleScope, so it is cancelled when
            // that lifecycle is destroyed; the fragment must be a BaseScreenFragment or the cast
            // throws.
            CarouselItem.Action.ADD_TO_WISHLIST, CarouselItem.Action.REMOVE_FROM_WISHLIST -> {
                (listener.fragment as BaseScreenFragment)
                    .lifecycleScope
                    .launch { WishlistObserverSetup(listener, null).invokeSuspend(Unit) }
            }

            else -> {
                c_2.a.b("handleCarouselMessage cannot handle $action")
            }
        }
    }

    fun handleCartMessage(
        listener: ThemeSettings,
        message: Cart
    ) {
        c_2.a.b("handleCartMessage $message")

        val action = Cart.Action.find(message.action) ?: return
        when (action) {
            // Adding to the bag and updating it both launch the same bag refresh on the fragment's
            // lifecycle scope.
            Cart.Action.ADD_TO_BAG,
            Cart.Action.UPDATE -> {
                (listener.fragment as BaseScreenFragment)
                    .lifecycleScope
                    .launch { BagObserverSetup(listener, null).invokeSuspend(Unit) }
            }

            Cart.Action.VIEW -> {
                c_2.a.b("handleCartMessage should view bag")
            }
        }
    }

}
