/*
 * Supplies composable bodies chosen by kind: 0 draws the shop landing list for a
 * ShopLandingController, 1 the padded hero carousel, 2 a button label whose look follows a
 * ButtonState, 3 the learn contents listing, and any other kind the learn landing screen. Each
 * body sits behind the same test on p3 and the composer's x(), calling N() when the body is not
 * run. Callbacks are read back with H() and replaced, through e0, only when i reports a different
 * object or the stored value is k_2.a; otherwise the earlier callback is reused.
 */
package shop.landing

import G.J_2
import X.u0_2
import X.y1_2
import androidx.compose.ui.platform.ComposeView
import app.bridge.Z_2
import app.bridge.k_2
import app.bridge.l_2
import app.bridge.p_2
import buttonlabel.ButtonLabel
import app.ui.button.ButtonState
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import composeutils.SharedComposables
import herocarousel.HeroCarousel
import imagestyle.CarouselImageStyle
import learnactions.LearnActionHandler
import learnclicks.LearnClickHandler
import learnlanding.LearnLandingScreen
import learnstate.LearnContentState
import o0.m_2
import services.AppServices
import shopscreen.ShopLandingScreen
import theme.AppColors

/**
 * Composable content lambdas for the shop landing list, the hero carousel item, a
 * state-dependent button label and the learn screens. [kind] selects the body and
 * decides what [target], [payload] and [extra] hold.
 */
class ComposeSectionLambda(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : Vg.l_2 {

    /**
     * Builds the listing variant: the tag goes to target, the items to payload and the fragment to
     * extra, with kind 3, matching the casts branch 3 makes.
     */
    constructor(
        items: ArrayList<*>,
        tag: LearnTag,
        fragment: LearnContentsListingPageFragment,
    ) : this(tag, items, fragment, 3)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as l_2
                // p3 is read as a Number, so any numeric type works. p3 = 16 masks to 16 and
                // defers to x(), while 0 or 17 run the body directly.
                val changed = ((p3 as Number).toInt() and 17) == 16
                if (!changed || !(composer as p_2).x()) {
                    // This branch needs target to be the host ComposeView, payload the section
                    // list and extra the ShopLandingController; any other type throws
                    // ClassCastException.
                    val context = (target as ComposeView).context
                    val carouselViewModel = extra as ShopLandingController
                    val contentListState = carouselViewModel.contentListState
                    val composerImpl = composer as p_2
                    composerImpl.T(1621645573)
                    val controllerChanged = composerImpl.i(carouselViewModel)
                    var rememberedHeroClick = composerImpl.H()
                    val empty = k_2.a
                    // The hero click callback is rebuilt only when i sees a different controller
                    // or nothing has been stored yet (k_2.a).
                    if (controllerChanged || rememberedHeroClick === empty) {
                        val reference = Y5.l_2(1, carouselViewModel, ShopLandingController::class.java, "onHeroImageClicked", "onHeroImageClicked(Lcom/elvalin/magic/shop/domain/hero/HeroCarouselImage;)V", 0, 10)
                        composerImpl.e0(reference)
                        rememberedHeroClick = reference
                    }
                    composerImpl.p(false)
                    val onHeroImageClicked = rememberedHeroClick as Function1<*, *>
                    // Services come from the controller's fragment on every pass and are not
                    // stored with the callbacks.
                    val authenticatedUser = carouselViewModel.fragment.services()
                    composerImpl.T(1621650791)
                    // The listener callback is keyed on the controller's ShopLandingHolder, not on
                    // the controller itself, so it is rebuilt only when that holder differs.
                    val typeShopLandingCategory = carouselViewModel.viewAllListener
                    val holderChanged = composerImpl.i(typeShopLandingCategory)
                    var rememberedCreateListener = composerImpl.H()
                    if (holderChanged || rememberedCreateListener === empty) {
                        rememberedCreateListener = Y5.l_2(1, typeShopLandingCategory, ShopLandingHolder::class.java, "createListener", "createListener(Lcom/elvalin/magic/shop/data/TypeShopLandingCategory;)Lcom/elvalin/magic/shop/presentation/view/landing/ItemBaseProductCarousel\$OnViewAllClicked;", 0, 11)
                        composerImpl.e0(rememberedCreateListener)
                    }
                    composerImpl.p(false)
                    val createListener = rememberedCreateListener as Function1<*, *>
                    composerImpl.T(1621654148)
                    val categoryControllerChanged = composerImpl.i(carouselViewModel)
                    var rememberedCategoryClick = composerImpl.H()
                    if (categoryControllerChanged || rememberedCategoryClick === empty) {
                        rememberedCategoryClick = Y5.l_2(1, carouselViewModel, ShopLandingController::class.java, "onCategoryClicked", "onCategoryClicked(Lcom/elvalin/magic/shop/data/ProductCategoriesDataModel;)V", 0, 12)
                        composerImpl.e0(rememberedCategoryClick)
                    }
                    composerImpl.p(false)
                    val onCategoryClicked = rememberedCategoryClick as Function1<*, *>
                    // The callbacks and services go to ShopLandingScreen with the sections and the
                    // controller's contentListState, the same state LoadContentListContinuation
                    // scrolls back to item 0.
                    ShopLandingScreen.render(context, payload as ArrayList<*>, contentListState, carouselViewModel, onHeroImageClicked, authenticatedUser, createListener, onCategoryClicked, composerImpl, 0)
                } else {
                    (composer as p_2).N()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as l_2
                val changed = ((p3 as Number).toInt() and 17) == 16
                if (!changed || !(composer as p_2).x()) {
                    val parentM = m_2.a
                    val padding = androidx.compose.foundation.layout.a_2.n(parentM, 16.0f, 0.0f, 16.0f, 0.0f, 10)
                    // Branch 1 expects target to be a CarouselSection, payload the image click
                    // callback and extra the AppServices.
                    val arrayList = (target as CarouselSection).items
                    val imageFlangModel = CarouselImageStyle(2131166130, 2)
                    val carouselType = extra as AppServices
                    HeroCarousel.render(padding, payload as Function1<*, *>, arrayList, carouselType, imageFlangModel, composer, 6)
                } else {
                    (composer as p_2).N()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as l_2
                val changed = ((p3 as Number).toInt() and 17) == 16
                if (!changed || !(composer as p_2).x()) {
                    // target yields the ButtonState through its value. extra is read only for
                    // ordinal 0, where its value must be a Boolean.
                    val buttonState = (target as Z_2).value as ButtonState
                    val ordinal = buttonState.ordinal
                    // Cases go by ordinal: 1 draws secondary text, 0 normal or disabled text, 3 an
                    // icon, F.f_2.b and success-colored text, and every other ordinal an element
                    // tagged button_progressbar.
                    when (ordinal) {
                        1 -> {
                            val composerImpl = composer as p_2
                            composerImpl.T(2087533893)
                            val color = AppColors.buttonTextSecondary
                            ButtonLabel.render(payload as String, color, null, 0, 0L, 0L, 0, composerImpl, 48, 124)
                            composerImpl.p(false)
                        }
                        0 -> {
                            val composerImpl = composer as p_2
                            composerImpl.T(2087712360)
                            // Example: when extra holds false, the label uses buttonTextDisabled;
                            // a null or non-Boolean value throws on the cast.
                            val color = if ((extra as Z_2).value as Boolean) AppColors.buttonText else AppColors.buttonTextDisabled
                            ButtonLabel.render(payload as String, color, null, 0, 0L, 0L, 0, composerImpl, 0, 124)
                            composerImpl.p(false)
                        }
                        else -> {
                            val companion = m_2.a
                            // Ordinal 2 and any ordinal above 3 land in the else branch below.
                            when (ordinal) {
                                3 -> {
                                    val composerImpl = composer as p_2
                                    composerImpl.T(2087929019)
                                    val icon = F0.c_2.J(2131231070, composerImpl, 0)
                                    val iconModifier = androidx.compose.foundation.layout.c_2.i(companion, X.G_2.e)
                                    val successColor = AppColors.buttonTextSuccess
                                    // The payload text is passed to the icon as well as to the
                                    // label that follows it.
                                    u0_2.a(icon, payload as String, iconModifier, successColor, composerImpl, 3072)
                                    F.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(companion, X.G_2.f))
                                    ButtonLabel.render(payload as String, successColor, null, 0, 0L, 0L, 0, composerImpl, 48, 124)
                                    composerImpl.p(false)
                                }
                                else -> {
                                    val composerImpl = composer as p_2
                                    composerImpl.T(2088413549)
                                    val indicatorColor = AppColors.buttonText
                                    // This case draws no text, so payload is ignored here.
                                    y1_2.a(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.a_2.j(SharedComposables.withTestTag(companion, "button_progressbar"), 8f), 20f), indicatorColor, 2f, 0L, 0, composerImpl, 432, 24)
                                    composerImpl.p(false)
                                }
                            }
                        }
                    }
                } else {
                    (composer as p_2).N()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as l_2
                val changed = ((p3 as Number).toInt() and 17) == 16
                if (!changed || !(composer as p_2).x()) {
                    // The list state comes from J_2.a on each pass, as do the fragment's
                    // listingConfig and a new LearnClickHandler built from its services.
                    val contentListState = J_2.a(composer)
                    val listingFragment = extra as LearnContentsListingPageFragment
                    val spacing = listingFragment.listingConfig
                    val popularQueries = LearnClickHandler(listingFragment.services())
                    // Branch 3 needs payload to be the item list and target the LearnTag, the
                    // order the secondary constructor sets.
                    SharedComposables.learnContentsListing(payload as ArrayList<*>, target as LearnTag, contentListState, spacing, popularQueries, composer, 0)
                } else {
                    (composer as p_2).N()
                }
                return Unit
            }
            else -> {
                val composer = p2 as l_2
                val changed = ((p3 as Number).toInt() and 17) == 16
                if (!changed || !(composer as p_2).x()) {
                    // This branch treats target as a LearnLandingFragment and both payload and
                    // extra as LearnContentState, passing payload first.
                    val learnLandingFragment = target as LearnLandingFragment
                    val learnAnalytics = learnLandingFragment.tabClickAction
                    val auth = LearnClickHandler(learnLandingFragment.services())
                    // Both handlers are created anew on every run of this body, unlike the
                    // fragment action below.
                    val webView = LearnActionHandler(learnLandingFragment.services(), 1)
                    val isExpanded = learnLandingFragment.isExpanded
                    val composerImpl = composer as p_2
                    composerImpl.T(-384228999)
                    val fragmentChanged = composerImpl.i(learnLandingFragment)
                    var rememberedAction = composerImpl.H()
                    // The fragment action is rebuilt only when i reports a different fragment or
                    // the stored value is k_2.a.
                    if (fragmentChanged || rememberedAction === k_2.a) {
                        rememberedAction = com.braze.ui.inappmessage.c_2(15, learnLandingFragment)
                        composerImpl.e0(rememberedAction)
                    }
                    val fragmentAction = rememberedAction as Function0<*>
                    composerImpl.p(false)
                    val extraState = extra as LearnContentState
                    LearnLandingScreen.render(payload as LearnContentState, extraState, learnLandingFragment.tutorialClickAction, learnLandingFragment.carouselClickAction, learnAnalytics, auth, learnLandingFragment.featured, fragmentAction, webView, isExpanded, composerImpl, 0)
                } else {
                    (composer as p_2).N()
                }
                return Unit
            }
        }
    }
}
