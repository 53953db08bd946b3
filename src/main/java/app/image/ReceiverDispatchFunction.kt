/*
 * A single function-reference class shared by many call sites, where kind picks one branch. Each
 * branch casts the bound receiver and the single argument p1 to the types it expects. It then
 * works on image requests, link rewriting, tracking user id and consent, product lists, shop
 * landing navigation, theming or token mapping. Passing a receiver or argument that doesn't match
 * the branch fails with ClassCastException at the cast. Ten branches return Unit; the others
 * return the callee's result, such as a Boolean, a rewritten URL, a section or token data.
 */
package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import app.analytics.AnalyticsProvider as AnalyticsTracker
import app.account2.AppInterfaceAdapter as TokenRepository
import app.content.ThemeState as ThemeResult
import app.content.ThemeSuccess
import app.content.ThemeSuccess as ThemeContent
import app.deeplink3.AppHelpers
import app.di.BaseActivity
import app.featureflags.OptimizelyManager
import app.herocarousel.model.HeroCarouselImage
import app.navigation.href.HrefRouter
import shop.landing.ShopLandingController
import shop.landing.ShopLandingHolder
import shop.landing.CarouselViewAllListener as ShopLandingSection
import shopdata.TypeShopLandingCategory as SectionType
import app.shop.navigation.ShopNavigation
import app.shop.products.ProductListPresenter
import app.shop.products.ProductRepository
import app.animation2.FairyLifecycleObserver as StyleApplier
import theme.DefaultStyle as DefaultThemeStyle
import theme.ThemeSettingsStyle
import theme.ThemeStyle
import app.tracking.work.TrackingResumeTask
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment
import com.elvalin.mothership.model.AccessTokenResponse
import com.google.android.gms.internal.measurement.j0_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference; [kind] selects which receiver method is invoked.
 */
class ReceiverDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (receiver as com.bumptech.glide.m_2<*>).f(
            (p1 as Int),
        )

        1 -> (receiver as com.bumptech.glide.m_2<*>).g(
            (p1 as Drawable),
        )

        // Adds context=app and platform=android to a URL whose authority passes
        // LisaMessageHandler.matchesAllowedAuthority. Any other URL, or one without an authority,
        // is returned unchanged.
        2 -> {
            var url = p1 as String
            var rewritten: String? = null
            val log = bj.c_2.a
            log.b("checkLisaLink $url")
            // Any exception while parsing or rebuilding is logged, and the original URL is
            // returned.
            try {
                val uri = Uri.parse(url)
                val authority = uri.authority
                if (authority != null) {
                    if (app.web.lisa.LisaMessageHandler.matchesAllowedAuthority(authority)) {
                        val builder = uri.buildUpon()
                        // The comparison is case-sensitive, and it appends rather than replaces.
                        // So a URL carrying context=web and no platform ends up with context=web,
                        // context=app and platform=android.
                        if (!"app".equals(uri.getQueryParameter("context"), false)) {
                            builder.appendQueryParameter("context", "app")
                        }
                        if (!"android".equals(uri.getQueryParameter("platform"), false)) {
                            builder.appendQueryParameter("platform", "android")
                        }
                        val updated = builder.build()
                        log.b("checkLisaLink $url")
                        rewritten = updated.toString()
                    }
                    if (rewritten != null) {
                        url = rewritten
                    }
                }
            } catch (e: Exception) {
                bj.c_2.a.e(e)
            }
            url
        }

        // Sets the tracking user id. It does nothing when the provider or its controller is null.
        3 -> {
            val userId = p1 as String
            val provider = kf.a_2.a
            val controller = provider?.e()
            if (controller != null) {
                val serviceProvider = controller.b as if_.m_2
                var subjectController = serviceProvider.f
                // Creates the subject controller on first use and caches it on the service
                // provider, so later calls reuse it.
                if (subjectController == null) {
                    subjectController = ef.a_2(serviceProvider)
                    serviceProvider.f = subjectController
                }
                val subjectProvider = subjectController.b as if_.m_2
                // Throws when the subject configuration has not been set yet, so this branch must
                // run only after that configuration exists.
                val configuration = subjectProvider.j
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property subjectConfiguration has not been initialized",
                    )
                // The id is written both to the configuration and to the subject map under the key
                // uid.
                configuration.b = userId
                val subject = subjectProvider.c()
                (subject.a as HashMap<String, Any?>).put("uid", userId)
            }
            Unit
        }

        // Propagates the analytics enabled flag to the tracker settings, to the controller's
        // trackers when a controller exists, and to a second analytics instance.
        4 -> {
            val enabled = p1 as Boolean
            val tracker = receiver as AnalyticsTracker
            tracker.settings.enabled = enabled
            val snowplow = tracker.snowplow
            val provider = kf.a_2.a
            val controller = provider?.e()
            if (controller != null) {
                val serviceProvider = controller.b as if_.m_2
                serviceProvider.g().l = enabled
                val screenTracker = controller.J2()
                // The screen tracker's s field is updated only while its b field is false.
                if (!screenTracker.b) {
                    screenTracker.s = enabled
                }
                serviceProvider.g().k = enabled
                val pluginTracker = controller.J2()
                // Enabling adds a plugin built from ff.b_2(1); disabling makes a call keyed by
                // ScreenSummaryContext instead.
                if (enabled) {
                    pluginTracker.a(ff.b_2(1))
                } else {
                    pluginTracker.d.t("ScreenSummaryContext")
                }
                if (enabled) {
                    serviceProvider.g().c = false
                    val sessionTracker = controller.J2()
                    // compareAndSet limits the resume work to a false-to-true transition, so
                    // repeated enables don't resume session checking twice. The disable path makes
                    // the mirror check.
                    if (sessionTracker.f.compareAndSet(false, true)) {
                        val session = sessionTracker.j
                        if (session != null) {
                            session.c(false)
                            if_.f_2.a("o", "Session checking has been resumed.")
                        }
                        val emitter = sessionTracker.h
                        af.d_2.a(emitter.a, false, G9.g_2(21, emitter))
                    }
                    // Launched on the snowplow scope on every enable, whether or not the session
                    // state changed.
                    ri.E_2.C(snowplow.scope as wi.c_2, null, null, TrackingResumeTask(snowplow, null), 3)
                } else {
                    serviceProvider.g().c = true
                    val sessionTracker = controller.J2()
                    if (sessionTracker.f.compareAndSet(true, false)) {
                        sessionTracker.b()
                        sessionTracker.h.e()
                    }
                }
            }
            // Runs even when no controller was found, so this analytics instance always receives
            // the flag.
            val analytics = Xc.a_2.a().a
            analytics.f(j0_2(analytics, enabled, 1))
            Unit
        }

        // Returns whether the card's skuCode is in the repository wishlist.
        5 -> {
            val model = p1 as ProductCardDataModel
            val presenter = receiver as ProductListPresenter
            (presenter.repository as ProductRepository).wishlist().contains(model.skuCode)
        }

        6 -> {
            val model = p1 as ProductCardDataModel
            (receiver as ProductListPresenter).listener.onProductSelected(model)
            Unit
        }

        7 -> {
            val model = p1 as ProductCardDataModel
            (receiver as ProductListPresenter).openProduct(model)
            Unit
        }

        // Kinds 8 and 9 make the same call with the same casts.
        8 -> (receiver as io.ktor.utils.io.k_2).i(
            (p1 as Lg.a_2<Any?>),
        )

        9 -> (receiver as io.ktor.utils.io.k_2).i(
            (p1 as Lg.a_2<Any?>),
        )

        // Records the shop landing click before navigating to the image href with an empty title.
        10 -> {
            val image = p1 as HeroCarouselImage
            val fragment = (receiver as ShopLandingController).fragment
            OptimizelyManager.trackShopLandingClick(fragment.optimizelyHelper)
            AppHelpers.navigateWithEmptyTitle(ShopNavigation.router, app.work.K_2.B(fragment), image.href)
            Unit
        }

        // Returns a new ShopLandingSection built from the holder's fragment and the section type,
        // rather than Unit.
        11 -> {
            val type = p1 as SectionType
            val holder = receiver as ShopLandingHolder
            ShopLandingSection(holder.fragment, type)
        }

        // Works like the hero image branch, but navigates with the category title upper-cased. For
        // example, a title of Shoes is shown as SHOES.
        12 -> {
            val category = p1 as ProductCategoriesDataModel
            val fragment = (receiver as ShopLandingController).fragment
            OptimizelyManager.trackShopLandingClick(fragment.optimizelyHelper)
            val router = ShopNavigation.router
            val navController = app.work.K_2.B(fragment)
            val href = category.href
            val title = category.title.uppercase()
            router.navigateToHref(navController, href, title)
            Unit
        }

        13 -> {
            (receiver as StyleApplier).applyStyle(p1 as ThemeStyle)
            Unit
        }

        // Marks the fragment themed whenever its activity is a BaseActivity, but acts further only
        // on ThemeSuccess. Theme data yields a ThemeSettingsStyle and null data the default style,
        // which then styles the header and fragment before refreshing is cleared. Any other
        // result, or an activity that isn't a BaseActivity, leaves the header and refreshing state
        // untouched.
        14 -> {
            val result = p1 as ThemeResult
            val fragment = receiver as PLPImmersiveFragment
            val activity = fragment.activity
            if (activity is BaseActivity) {
                fragment.isThemed = true
                if (result is ThemeSuccess) {
                    val data = result.themeData
                    val style: ThemeStyle = if (data != null) {
                        ThemeSettingsStyle(activity, ThemeContent("", data))
                    } else {
                        DefaultThemeStyle(activity)
                    }
                    fragment.loadHeaderImage(style)
                    fragment.applyTheme(style)
                    fragment.isRefreshing.value = false
                }
            }
            Unit
        }

        15 -> {
            (receiver as ri.m0_2).k(p1 as Throwable?)
            Unit
        }

        16 -> {
            // Acts only when the argument's node is an N0.A0_2; otherwise the branch just returns
            // Unit.
            val node = (p1 as t0.y_2).a
            if (node is N0.A0_2) {
                N0.f_2.p(node)
            }
            Unit
        }

        // Kind 17 and every unlisted kind map an AccessTokenResponse the same way. So an unknown
        // kind expects that argument type.
        17 -> TokenRepository.toAccessTokenData(
            (p1 as AccessTokenResponse),
        )

        else -> TokenRepository.toAccessTokenData(
            (p1 as AccessTokenResponse),
        )
    }
}
