/*
 * Turns an API response for a product listing page into a PageResult. A success is read as a
 * ProductListingModel. Its list mode and products decide the page type, and that type picks which
 * held mapper builds the products. Inline widgets are then spliced into the product list, and hero
 * links, text widgets and the country's slug are gathered into PageData. Errors, empty events and
 * network failures map to error results. The mapper keeps state between calls: country, plus the
 * base URL and display mode written into its sub-mappers.
 */
package productlisting

import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.NetworkErrorResult
import app.api2.SuccessResult
import app.product.ProductCategory
import com.elvalin.common.data.api.mapper.product.ImmersiveListingMapper
import app.mothership.switchmaps.ProductListingMapper2
import com.elvalin.common.data.api.mapper.product.ProductPreviewMapper
import com.elvalin.mothership.model.ImageLink
import com.elvalin.mothership.model.ProductListingMode
import com.elvalin.mothership.model.ProductListingModel
import com.elvalin.mothership.model.ProductParent
import app.preferences.ProductListingBinding
import app.model.HrefDataFactory
import logging.AppLogger
import api.ApiError
import mapping.ListMapper
import mapping.Mapper
import shop.page.result.PageData
import shop.page.result.PageError
import shop.page.result.PageNetworkError
import shop.page.result.PageResult
import app.products.PageType
import app.shop.product.BaseModel
import app.textwidget.WidgetMapper
import app.enums.TextWidgetData

class ProductListingMapper : Mapper<ApiResponse, PageResult> {
    private val productMapper = ListMapper(ProductPreviewMapper())
    private val widgetMapper = ProductListingMapper2()
    private val inlineWidgetMapper = ProductListingBinding()
    private val immersiveMapper = ImmersiveListingMapper()
    private val countryContext = WidgetMapper()
    private val widgetListMapper = ListMapper(countryContext)

    /**
     * Serves as base URL for the product and immersive mappers, store code for widget mapping,
     * href parsing context and hrefLangs key for the slug. It is UK until set.
     */
    var country: String = "UK"

    /** The store code, under the name the product repository sets it by. */
    var storeCode: String
        get() = country
        set(value) { country = value }

    override fun map(input: ApiResponse): PageResult {
        return when (input) {
            is SuccessResult -> {
                // Unchecked cast: a success whose data is not a ProductListingModel throws
                // ClassCastException here.
                val response = input.data as ProductListingModel
                // This preview mapper is shared across calls, so the baseUrl and displayMode
                // written into it stay set for later maps.
                val previewMapper = productMapper.mapper as ProductPreviewMapper
                previewMapper.baseUrl = country
                // A missing list mode, or one that find does not match, leaves listingMode null,
                // and the page becomes STANDARD.
                val listingMode = response.listMode?.let { ProductListingMode.find(it.value) }
                var isShade = false
                var isModel = false

                // Both flags are computed only for multi-image modes. all() is true on an empty
                // product list, so an empty list counts as model. A null list does not.
                if (listingMode != null && listingMode.isMultiImage()) {
                    if (response.products?.any { it.productParent?.productCardType == ProductParent.ProductCardType.SHADE_SWATCH_GROUP } == true) {
                        isShade = true
                    }
                    if (response.products?.all { it.productParent != null } == true) {
                        isModel = true
                    }
                }

                val isImmersive = listingMode == ProductListingMode.IMMERSIVE

                // Model takes precedence: all parents set plus one shade swatch group gives
                // MODEL_SHADED, and without the swatch MODEL_UNSHADED. IMMERSIVE applies only when
                // the model flag is false.
                val pageType = when {
                    isModel -> when {
                        isShade -> PageType.MODEL_SHADED
                        else -> PageType.MODEL_UNSHADED
                    }

                    isImmersive -> PageType.IMMERSIVE
                    else -> PageType.STANDARD
                }
                // This must come before the widget mapping, since widgetListMapper wraps this same
                // WidgetMapper. Widgets that are not TextWidgetData are dropped.
                countryContext.storeCode = country
                val widgets = response.widgets?.let {
                    widgetListMapper.map(it)
                        .filterIsInstance<TextWidgetData>()
                        .toList()
                }
                // MODEL_SHADED and STANDARD both go through the preview mapper, with the page type
                // passed on as its display mode.
                val products = when (pageType) {
                    PageType.MODEL_UNSHADED -> widgetMapper.toProductListings(response)

                    PageType.IMMERSIVE -> {
                        immersiveMapper.baseUrl = country
                        immersiveMapper.apply(response)
                    }

                    else -> {
                        previewMapper.displayMode = pageType
                        response.products?.let { productMapper.map(it) }
                    }
                }

                // Inline widgets are inserted into a copy of the product list at their own position
                val inlineProducts =
                    response.inlineWidgets?.takeIf { it.isNotEmpty() && pageType != PageType.IMMERSIVE }
                        ?.let { inlineWidgets ->
                            val items = products?.toMutableList<BaseModel>()
                            // Runs only for a non-empty inline widget list on a non-immersive
                            // page. Otherwise the products stay as they were.
                            inlineWidgets.forEach {
                                inlineWidgetMapper.country = country
                                // Only widgets whose isSoldOut is true are kept. The rest become
                                // null and are not inserted.
                                inlineWidgetMapper.mapWidget(it)
                                    .let { w ->
                                        if (!w.isSoldOut) {
                                            null
                                        } else {
                                            w
                                        }
                                    }?.let { widget ->
                                        val position = widget.quantity
                                        AppLogger.debug("mapData: setting inline widget ${it.type} at $position")
                                        // When products is null, items stays null, nothing is
                                        // inserted, and the elvis yields products, also null.
                                        if (items != null) {
                                            if (position >= 0 && position < items.size) {
                                                items.add(position, widget)
                                            } else {
                                                items.add(widget)
                                            }
                                        }
                                    }
                            }
                            items
                        }
                        ?: products
                // Hero links become categories only if the first image link has an image.
                // Otherwise, or when links are missing, the list is empty. Later links may still
                // lack an image, which leaves imageData null.
                val productCategories = (response.heroLinks
                    ?.filterIsInstance<ImageLink>()
                    ?.takeIf {
                        it.isNotEmpty() && it.first().image != null
                    }
                    ?.map {
                        ProductCategory(
                            title = it.label,
                            href = HrefDataFactory.parseHref(country, it.href),
                            imageData = it.image?.let { img -> widgetMapper.imageMapper.map(img) }
                        )
                    } ?: emptyList())
                // slug is null when page settings, hrefLangs or the current country's entry is
                // missing.
                return PageData(
                    title = response.title,
                    description = response.description,
                    slug = response.pageSettings?.hrefLangs?.get(country)?.slug,
                    type = pageType,
                    heroLinks = productCategories,
                    products = inlineProducts,
                    widgets = widgets,
                    categoryMode = response.categoryCode,
                )
            }

            is ErrorResult -> PageError(input.error)
            is EmptyEvent -> PageError(
                ApiError(message = "")
            )

            is NetworkErrorResult -> {
                // Network failures map to the PageNetworkError object with no detail. ErrorResult
                // and EmptyEvent both become PageError, the latter with an empty message.
                PageNetworkError
            }
        }
    }
}
