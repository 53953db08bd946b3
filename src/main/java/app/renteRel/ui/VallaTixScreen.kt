/*
 * Shows a product list screen for one CategoryData. StateContent collects a flow from
 * VallaTixResultState, starting from Loading, and switches between a spinner, the content and an
 * error view with a reload action. The content flattens the selected sub-category's products,
 * optionally followed by their complementary products, into one list for
 * AppHelpers.ProductCardList. The list's header holds a title and, when there are several
 * sub-categories, a chip row. Picking a chip writes a remembered index, which recomposes the list
 * for that sub-category and also reports the index outward. Each ShopCard becomes a
 * ProductCardDataModel through one ProductCardDataMapper whose source is built from the selected
 * shade.
 */
package app.renteRel.ui

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.R
import app.beauty.CategoryData
import app.beauty.SubCategoryData
import androidx.compose.material3.CircularProgressIndicator
import app.events.ViewOptions
import app.prefs.sync.DataUIState
import app.productcard.ProductCard
import app.deeplink3.AppHelpers
import app.shop.ProductCardDataMapper
import app.shop.card.ShopCard
import app.shop.search.ProductCardActions
import app.theme.AppColors
import vallatix.result.VallaTixResultChildData
import vallatix.result.VallaTixResultState
import com.bumptech.glide.e_2
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import com.google.crypto.tink.shaded.protobuf.t0_2

/**
 * Groups the screen's composables and holds no fields; the screen's state lives in remember slots
 * and in VallaTixResultState.
 */
object VallaTixScreen {
    /**
     * Lists one sub-category at a time, chosen by a locally remembered index that starts at 0. The
     * index is remembered without keys, so it is kept when vallaTix changes; an index past the new
     * list's end makes getOrNull return null and leaves the list empty.
     */
    @Composable
    fun VallaTixContent(
        modifier: Modifier,
        vallaTix: CategoryData,
        selectedShade: String,
        shopListener: ProductCardActions,
        showComplimentaryProducts: Boolean,
        onCreateAccountClick: () -> Unit,
        onLoginClick: () -> Unit,
        isLoggedIn: Boolean,
        onLoginToSaveShowed: () -> Unit,
        chipChangeListener: (Int) -> Unit,
        onItemVisible: (ProductCardDataModel, Int) -> Unit,
    ) {
        // The mapper gets a Source built from selectedShade here, before the list lambdas below
        // call toProductCardDataModel on it.
        val mapper = ProductCardDataMapper(LocalContext.current)
        val source = Source(selectedShade)
        mapper.source = source

        // Reading intValue subscribes this composable, so a new index written by
        // onCategorySelected recomposes it and rebuilds allProducts.
        val selectedIndexState = remember { mutableIntStateOf(0) }
        val selectedIndex = selectedIndexState.intValue
        val onCategorySelected: (Int) -> Unit = { index -> selectedIndexState.intValue = index }
        // A null subCategories list or an out-of-range index gives null here, and allProducts then
        // stays empty.
        val subCategory = vallaTix.subCategories?.getOrNull(selectedIndex)
        val lazyListState = rememberLazyListState()

        // Products of the selected sub-category, each optionally followed by its complementary products
        val allProducts = ArrayList<ShopCard>()
        // Worked order: products A (complements A1, A2) and B give [A, A1, A2, B] when
        // showComplimentaryProducts is true and [A, B] when it is false. Null products or null
        // complements add nothing.
        if (subCategory != null) {
            val products = subCategory.products
            if (products != null) {
                for (prod in products) {
                    allProducts.add(prod.product)
                    if (showComplimentaryProducts) {
                        val complementaryProducts = prod.complementaryProducts
                        if (complementaryProducts != null) {
                            allProducts.addAll(complementaryProducts as List<ShopCard>)
                        }
                    }
                }
            }
        }

        // items is rebuilt on every recomposition. itemContent and onItemVisible both map each
        // ShopCard through the same mapper instance.
        AppHelpers.ProductCardList(
            items = allProducts,
            modifier = modifier.fillMaxSize(),
            state = lazyListState,
            header = {
                Column(modifier = Modifier) {
                    // Only the five known shade keys select a fixed value; any other string gets
                    // -1.
                    val titleRes = when (selectedShade) {
                        "ICONIC_LOOKS" -> 2132017237
                        "EYES" -> 2132017235
                        "LIPS" -> 2132017236
                        "BROWS" -> 2132017233
                        "CHEEKS" -> 2132017234
                        else -> -1
                    }
                    // Positive values go through t0_2.C. Any other shade, for example "FACE",
                    // which maps to -1, is shown as its raw string.
                    val title = if (titleRes > 0) t0_2.C(currentComposer, titleRes) else selectedShade
                    e_2.e(
                        0,
                        currentComposer,
                        title,
                        Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp)
                            .fillMaxWidth(1.0f)
                    )
                    // The chip row is only shown when there is more than one sub-category
                    val subCategories = vallaTix.subCategories?.takeIf { it.size > 1 }
                    // With zero or one sub-category, takeIf yields null and no chip row is drawn.
                    // With two or more, chip i stands for vallaTix.subCategories[i], the same list
                    // that subCategory is read from above.
                    if (subCategories != null) {
                        // The lambda is keyed on both callbacks, so a new combined lambda is built
                        // whenever either one changes. It sets the local index first and then
                        // passes the same index to chipChangeListener.
                        val onShadeSelected = remember(onCategorySelected, chipChangeListener) {
                            { index: Int ->
                                onCategorySelected(index)
                                chipChangeListener(index)
                            }
                        }
                        // selectedShade here is the selected index, not the shade string used for
                        // the title.
                        ShadeFilterRow(
                            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                            shades = subCategories,
                            selectedShade = selectedIndex,
                            chipChangeListener = onShadeSelected,
                        )
                    }
                }
            },
            footer = {
                PaddedContentLambda(
                    isLoggedIn,
                    onLoginToSaveShowed,
                    onCreateAccountClick,
                    onLoginClick,
                )
            },
            onItemVisible = { data, position ->
                onItemVisible(mapper.toProductCardDataModel(data), position)
            },
            itemContent = { index, shopCard ->
                ProductCard(
                    Modifier,
                    mapper.toProductCardDataModel(shopCard),
                    index,
                    shopListener,
                )
            },
        )
    }

    /**
     * Produces labels in the same order as shades, so labels[i] describes shades[i]. The selected
     * index and the listener are passed to b_2.b together with those labels.
     */
    @Composable
    fun ShadeFilterRow(
        modifier: Modifier,
        shades: List<SubCategoryData>,
        selectedShade: Int,
        chipChangeListener: (Int) -> Unit,
    ) {
        // Known sub-category names get a localized label, others show their raw name
        val labels = shades.map { shade ->
            val labelRes = when (shade.name) {
                "Liquid" -> 2132017564
                "Powder" -> 2132017815
                "SINGLE_EYESHADOW" -> 2132017884
                "EYELINER" -> 2132017466
                "Reds" -> 2132017841
                "Pinks" -> 2132017814
                "Peaches" -> 2132017811
                "Berries" -> 2132017210
                "MASCARA" -> 2132017656
                "Beiges" -> 2132017207
                "Browns" -> 2132017231
                "QUAD_COLOUR_EYESHADOW" -> 2132017834
                else -> -1
            }
            // Names outside the table, such as "Matte", fall through to -1 and appear unchanged.
            if (labelRes > 0) t0_2.C(currentComposer, labelRes) else shade.name
        }
        b_2.b(selectedShade, labels, modifier, chipChangeListener, null, currentComposer, 0)
    }

    /**
     * The state is remembered per data value, so a different data instance builds a new
     * VallaTixResultState and a new flow collection.
     */
    @Composable
    fun StateContent(modifier: Modifier?, data: VallaTixResultChildData) {
        val state = remember(data) { VallaTixResultState(data) }
        // Until the flow emits its first value, the screen shows the Loading branch.
        val contentState = state.vallaTixFlow.collectAsState(initial = DataUIState.Loading(null))

        when (contentState.value) {
            is DataUIState.Loading -> {
                LoadingIndicator(
                    modifier = Modifier
                )
            }

            is DataUIState.Success -> {
                // The cast matches the Success branch. Every other argument is read from the same
                // state object.
                VallaTixContent(
                    modifier = Modifier,
                    vallaTix = (contentState.value as DataUIState.Success<CategoryData>).data,
                    selectedShade = state.selectedShade,
                    shopListener = state.shopListener,
                    showComplimentaryProducts = state.showComplimentaryProducts,
                    onCreateAccountClick = state.onCreateAccountClick,
                    onLoginClick = state.onLoginClick,
                    isLoggedIn = state.isLoggedIn,
                    onLoginToSaveShowed = state.onLoginToSaveShowed,
                    chipChangeListener = state.chipChangeListener,
                    onItemVisible = state.onItemVisible,
                )
            }

            is DataUIState.Error -> {
                // Error passes no message, so ErrorScreen's default of null is used.
                ErrorScreen(
                    modifier = Modifier,
                    onReload = state.onReloadPage,
                )
            }

            is DataUIState.Unavailable -> {
                // Unavailable uses the same reload action as Error and only adds a message.
                ErrorScreen(
                    modifier = Modifier,
                    onReload = state.onReloadPage,
                    message = t0_2.C(currentComposer, R.string.app_google_only_available),
                )
            }
            else -> {} // the other states of the merged UiState draw nothing here
        }
    }

    /**
     * Fills the available space with the screen background and puts 20dp of padding above the
     * spinner.
     */
    @Composable
    fun LoadingIndicator(modifier: Modifier) {
        Box(
            modifier = modifier
                .background(AppColors.screenBackground, RectangleShape)
                .padding(top = 20.dp)
                .fillMaxSize()
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * Wraps ViewOptions in a full-size box on the screen background; message defaults to null.
     */
    @Composable
    fun ErrorScreen(
        modifier: Modifier,
        onReload: () -> Unit,
        message: String? = null,
    ) {
        Box(
            modifier = modifier
                .background(AppColors.screenBackground, RectangleShape)
                .fillMaxSize()
        ) {
            // The reload callback reaches ViewOptions as onReloadClick.
            ViewOptions(
                modifier = modifier,
                message = message,
                onReloadClick = onReload
            )
        }
    }

    /**
     * VallaTixContent in its compiled form (the composer and two change masks after the eleven
     * arguments), as its restart lambda ComposeTemplateLambda replays it.
     */
    @Composable
    @JvmStatic
    fun VallaTixContent(
        modifier: Modifier,
        vallaTix: CategoryData,
        selectedShade: String,
        shopListener: ProductCardActions,
        showComplimentaryProducts: Boolean,
        onCreateAccountClick: () -> Unit,
        onLoginClick: () -> Unit,
        isLoggedIn: Boolean,
        onLoginToSaveShowed: () -> Unit,
        chipChangeListener: (Int) -> Unit,
        onItemVisible: (ProductCardDataModel, Int) -> Unit,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        changed1: Int,
    ) = VallaTixContent(
        modifier, vallaTix, selectedShade, shopListener, showComplimentaryProducts, onCreateAccountClick,
        onLoginClick, isLoggedIn, onLoginToSaveShowed, chipChangeListener, onItemVisible,
    )
}
