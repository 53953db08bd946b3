/*
 * Six suspend callbacks that each take three parameters share this one class, picked by variant
 * and run against the captured receiver. invoke builds a new instance with the same receiver and
 * variant, stores the first two arguments in first and second, and runs invokeSuspend at once with
 * a success result, so the body never suspends and its return value is the callback's result.
 * Variant 0 sets each product's in-stock flag from the map, variants 1 and 2 pass the map to
 * applyInStock helpers, 3 publishes a first name, 4 publishes a listing UI state, and 5 renders
 * the learn screen and shows errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.learn

import android.view.View
import account.usecase.LoginState
import app.calendar.cards.ProductCalendarCard
import app.calendar.cards.ProductListingCalendarCard
import app.calendar4.HomeViewModel
import app.home.content.HomeContentData
import app.home.content.HomeContentResult
import app.home.layout.LayoutType
import app.home.model.FeaturedProducts
import account.model.CustomerProfile as HomeGreeting
import app.home.model.ProductGroup
import app.learn.nav.LearnComposeContent
import app.mapper.ProductMapper
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.ResultState as UiState
import app.process.DatafileParser
import shop.page.result.PageData as ShopProductListingPageDataModel
import shop.page.result.PageError as ShopProductListingPageError
import shop.page.result.PageResult as ShopProductListingPageResult
import app.herocarousel.model.HeroCarouselData as ShopLandingData
import app.herocarousel.model.HeroCarouselResult as ShopLandingResult
import app.shop3.MasterClassViewModel as ShopProductListingViewModel
import app.util3.AppServices as ListMapper
import shop.page.result.PageData
import app.content.MasterclassResult as PageInfo
import shop.page.result.PageResult
import app.shop.product.BaseModel
import app.shop.product.ProductDetails
import app.shop.ShopProductListingPageDataModel as ProductListingState
import app.ui.labels.PlayerErrorViews
import api.ApiError
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import com.elvalin.magic.learn.presentation.view.contentGroup
import com.elvalin.magic.learn.presentation.view.composeView
import app.shop3.ShopLandingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Three-argument suspend lambdas; [variant] selects which one runs, [captured] is its receiver.
 */
internal class LearnLandingSuspendLambda(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {
    /**
     * Second argument of the current call, set by invoke before invokeSuspend reads it: the map
     * for variants 0 to 2, and a login state, page info or UI state for the others.
     */
    var second: Any? = null
    var first: Any? = null

    /**
     * p3 is the caller's continuation. Because each call gets a new instance, the first and second
     * values of one call are not overwritten by another call on the same object.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                // The captured receiver is cast to the type this variant expects. A receiver of
                // another non-null type throws ClassCastException, while null passes the cast.
                val lambda = LearnLandingSuspendLambda(captured as DatafileParser?, p3 as Continuation<Any?>?, 0)
                lambda.first = p1 as PageResult?
                lambda.second = p2 as Map<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val lambda = LearnLandingSuspendLambda(captured as ShopLandingViewModel?, p3 as Continuation<Any?>?, 1)
                lambda.first = p1 as ShopLandingResult?
                lambda.second = p2 as Map<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val lambda = LearnLandingSuspendLambda(captured as HomeViewModel?, p3 as Continuation<Any?>?, 2)
                lambda.first = p1 as HomeContentResult?
                lambda.second = p2 as Map<*, *>?
                lambda.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val lambda = LearnLandingSuspendLambda(captured as MutableStateFlow<*>?, p3 as Continuation<Any?>?, 3)
                lambda.first = p1 as HomeGreeting?
                lambda.second = p2 as LoginState?
                lambda.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val lambda = LearnLandingSuspendLambda(captured as ShopProductListingViewModel?, p3 as Continuation<Any?>?, 4)
                lambda.first = p1 as ShopProductListingPageResult?
                lambda.second = p2 as PageInfo?
                lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Any variant outside 0 to 4 lands here and is run as variant 5.
                val lambda = LearnLandingSuspendLambda(captured as LearnLandingFragment?, p3 as Continuation<Any?>?, 5)
                lambda.first = p1 as UiState?
                lambda.second = p2 as UiState?
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var count = 0
        var featuredProduct: BaseModel? = null
        return when (variant) {
            0 -> {
                // Rethrows the exception held by a failed result; invoke always passes a success.
                result.throwOnFailure()
                val pageResult = first as PageResult?
                val map = second as Map<String?, Any?>?
                if (map != null) {
                    var updated: PageResult?
                    if (pageResult is PageData) {
                        updated = pageResult
                        val products = pageResult.products
                        // A page with null products leaves updated equal to the original page.
                        if (products != null) {
                            // Replacements are written into this copy by index while the original
                            // list is iterated, so items of neither card type stay in place.
                            val mutableList = products.toMutableList()
                            products.forEachIndexed { index, contentItem ->
                                if (contentItem is ProductCalendarCard) {
                                    var productCard = contentItem.productCard
                                    if (productCard is ProductDetails) {
                                        // A product is in stock when the map holds a non-null
                                        // value under its image URL. With the map {"a.png": true},
                                        // a product whose imageUrl is "a.png" gets true; a missing
                                        // or null-mapped URL gives false. The product is rebuilt
                                        // only when this differs from its current flag.
                                        val inStock = map[productCard.imageUrl] != null
                                        if (inStock != productCard.inStock) {
                                            productCard = DatafileParser.withInStock(inStock, productCard)
                                        }
                                    }
                                    // The card is rebuilt even when no stock flag changed, and
                                    // details is copied onto the new card explicitly.
                                    val newCard = contentItem.withProductCard(productCard)
                                    newCard.details = contentItem.details
                                    mutableList[index] = newCard
                                }
                                if (contentItem is ProductListingCalendarCard) {
                                    val mutableList2 = contentItem.productListing.toMutableList()
                                    contentItem.productListing.forEachIndexed { index2, product ->
                                        if (product is ProductDetails) {
                                            val inStock = map[product.imageUrl] != null
                                            if (inStock != product.inStock) {
                                                mutableList2[index2] = DatafileParser.withInStock(inStock, product)
                                            }
                                        }
                                    }
                                    // The card is rebuilt with the same id, type, title and slug
                                    // but with the updated product list, and then given the old
                                    // card's details.
                                    val newCard = ProductListingCalendarCard(
                                        contentItem.cardId,
                                        contentItem.cardType,
                                        contentItem.title,
                                        contentItem.slug,
                                        mutableList2
                                    )
                                    newCard.details = contentItem.details
                                    mutableList[index] = newCard
                                }
                            }
                            updated = pageResult.copy(products = mutableList)
                        }
                    } else {
                        updated = pageResult
                    }
                    // updated is null only when pageResult is null, and execution then falls
                    // through to return that same null.
                    if (updated != null) {
                        return updated
                    }
                }
                pageResult
            }

            1 -> {
                result.throwOnFailure()
                var landingResult = first as ShopLandingResult?
                val map = second as Map<String?, Any?>?
                val viewModel = captured as ShopLandingViewModel
                // Once a landing result is cached on the view model, it replaces the incoming
                // result. Each later call therefore merges the map into the cached copy, and the
                // newly passed result is not used.
                val cached = viewModel.cachedData
                if (cached != null) {
                    landingResult = cached
                }
                if (map != null) {
                    val updated: ShopLandingResult?
                    if (landingResult is ShopLandingData) {
                        val mutableList = landingResult.productListing.toMutableList()
                        // Each non-null listing is replaced by what applyInStock returns when that
                        // is non-null, and is otherwise kept. Null entries stay until
                        // filterNotNull drops them, so [A, null] becomes [A'], where A' is the
                        // updated A.
                        mutableList.forEachIndexed { index, listing ->
                            val updatedListing = if (listing != null) ProductMapper.applyInStock(listing, map) else null
                            if (updatedListing != null) {
                                mutableList[index] = updatedListing
                            }
                        }
                        val productListing = mutableList.filterNotNull()
                        updated = ShopLandingData(landingResult.categoryList, landingResult.heroImagesList, productListing)
                    } else {
                        updated = landingResult
                    }
                    if (updated != null) {
                        landingResult = updated
                    }
                }
                // Only a data result is cached, so an error or a null result never becomes the
                // cached value.
                if (landingResult is ShopLandingData) {
                    viewModel.cachedData = landingResult
                }
                landingResult
            }

            2 -> {
                result.throwOnFailure()
                var contentResult = first as HomeContentResult?
                val map = second as Map<String?, Any?>?
                if (map != null) {
                    val updated: HomeContentResult?
                    if (contentResult is HomeContentData) {
                        // When featured is null, featuredProduct stays null and an empty list is
                        // used, so a non-null FeaturedProducts is still built. The single featured
                        // product is passed through without any stock change.
                        val featured = contentResult.featured
                        if (featured != null) {
                            featuredProduct = featured.product
                        }
                        val featuredProducts = featured?.products ?: emptyList()
                        val newFeatured = FeaturedProducts(featuredProduct, HomeViewModel.applyInStock(featuredProducts, map))
                        val group = contentResult.productGroup
                        // A missing product group becomes a group with LayoutType.NONE and an
                        // empty product list, rather than staying null.
                        val layoutType = group?.layoutType ?: LayoutType.NONE
                        val groupProducts = group?.products ?: emptyList()
                        val newGroup = ProductGroup(layoutType, HomeViewModel.applyInStock(groupProducts, map))
                        // Null product lists are turned into empty lists before the map is
                        // applied, so applyInStock is never handed a null list.
                        val productList = HomeViewModel.applyInStock(contentResult.productList ?: emptyList(), map)
                        val extraProducts = HomeViewModel.applyInStock(contentResult.extraProducts ?: emptyList(), map)
                        updated = HomeContentData(newFeatured, productList, newGroup, extraProducts)
                    } else {
                        updated = contentResult
                    }
                    if (updated != null) {
                        contentResult = updated
                    }
                }
                contentResult
            }

            3 -> {
                result.throwOnFailure()
                val greeting = first as HomeGreeting?
                val isLoggedIn = (second as LoginState).isLoggedIn
                // The published text stays empty unless the user is logged in and the first name
                // is non-blank. A null name or a name of only spaces yields "", and any other name
                // is published as is.
                var text = ""
                if (isLoggedIn) {
                    // When the user is logged in, greeting must not be null; a null greeting
                    // throws here.
                    val current = greeting!!.firstName
                    if (current != null && !current.isBlank()) {
                        val value = greeting.firstName
                        if (value != null) {
                            text = value
                        }
                    }
                }
                (captured as MutableStateFlow<String>).value = text
                Unit
            }

            4 -> {
                result.throwOnFailure()
                val pageResult = first as ShopProductListingPageResult?
                val pageInfo = second as PageInfo
                val viewModel = captured as ShopProductListingViewModel
                if (pageResult is ShopProductListingPageDataModel) {
                    val products = pageResult.products
                    if (products != null) {
                        // count covers ProductDetails entries only. For example, products
                        // [details, other card, details] give 2, and a null list leaves count at
                        // 0.
                        count = products.filterIsInstance<ProductDetails>().size
                    }
                    val filters = pageResult.filters
                    val mapped: List<Any?>
                    if (filters != null) {
                        // Each filter is mapped, in order, to exactly one entry, so mapped has the
                        // same length as filters; null filters give an empty list.
                        val mapper = ListMapper(15)
                        val mappedList = ArrayList<Any?>()
                        mapped = mappedList
                        for (item in filters) {
                            mappedList.add(mapper.map(item))
                        }
                    } else {
                        mapped = emptyList()
                    }
                    val state = ProductListingState(pageResult, mapped, count, pageInfo)
                    // The success state bundles the page, the mapped filters, the product count
                    // and the page info.
                    viewModel.uiState.value = Success(state)
                } else if (pageResult is ShopProductListingPageError) {
                    viewModel.uiState.value = Error(pageResult.error)
                } else {
                    // Any other result type, including null, is reported as a default ApiError.
                    viewModel.uiState.value = Error(ApiError())
                }
                Unit
            }

            else -> {
                result.throwOnFailure()
                val videoCarouselsLists = first as UiState
                val tutorialsList = second as UiState
                val fragment = captured as LearnLandingFragment
                // binding must be present, so this body must run only while the fragment's view
                // exists. The content group is shown before the compose content is set.
                fragment.binding!!.contentGroup.visibility = View.VISIBLE
                // Each call replaces the compose content with content built from the latest pair
                // of states.
                fragment.binding!!.composeView.setContent {
                    LearnComposeContent(fragment, videoCarouselsLists, tutorialsList)
                }
                val isError = videoCarouselsLists is Error
                // When neither state is an error, showError is called only while at least one
                // state is still Loading, and then with no error and code 13.
                if (!isError && tutorialsList !is Error) {
                    if (videoCarouselsLists is Loading<*> || tutorialsList is Loading<*>) {
                        val view = fragment.view
                        fragment.resources.getString(2132017767)
                        PlayerErrorViews.showError(view, null, null, 13)
                    }
                } else {
                    // When both states are errors, the video carousel error is the one shown.
                    val error: ApiError = if (isError) {
                        (videoCarouselsLists as Error).error
                    } else {
                        (tutorialsList as Error).error
                    }
                    val view = fragment.view
                    val message = error.message
                    PlayerErrorViews.showError(view, error, null, 12)
                }
                Unit
            }
        }
    }
}
