/*
 * Lists product cards for a result screen and opens a product detail screen when a card is tapped.
 * setupRecyclerView creates a state flow that starts in Loading(null), has the view model fill it
 * in its own coroutine scope, and observes it as LiveData so each value reaches onItemsLoaded.
 * Refresh navigates to a fixed destination instead of reloading. Tapping a product turns its link
 * data into a string id and passes it with the title to the detail action.
 */
package com.elvalin.magic.view.me.zalnoro.favouritelook

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.zalnoro.loading.BeautyProductListFragment
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.utils.magic.HrefData
import favouritelookargs.ActionToPdpFromResult
import favouritelookargs.FavouriteLookResultFragmentArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navigation2.navigateSafely as navigateSafe
import navigation.ActionDirections
import navigation.ArgsLazy
import app.prefs.sync.Loading
import app.work.findNavController
import app.profile.loadFavouriteLookProducts

class FavouriteLookResultFragment : BeautyProductListFragment() {

    override val screenName: String get() = "your_favourite_look_result"
    override val screenCategory: String get() = "beauty profile"
    override fun getSourceId(): String = "Iconic Looks"

    private val args: FavouriteLookResultFragmentArgs by ArgsLazy(FavouriteLookResultFragmentArgs::class) {
        requireArguments()
    }

    override fun setupHeader() = with(binding!!) {
        textDivideTitle = getString(2132017521)
    }

    override fun setupRecyclerView() {
        val viewModel = productListViewModel.value
        val products = MutableStateFlow<Any?>(Loading(null))
        products.value = Loading(null)
        // The load runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the view's and writes its result into products.
        viewModel.viewModelScope.launch {
            viewModel.loadFavouriteLookProducts(products)
        }
        // Bound to viewLifecycleOwner, so emissions stop reaching onItemsLoaded once the view is
        // destroyed.
        products.asLiveData().observe(viewLifecycleOwner) {
            onItemsLoaded(it)
        }
    }

    override fun onRefresh() {
        // No options are passed, so the action's default navigation settings apply.
        findNavController(this).navigateSafe(ActionDirections(2131361983), null)
    }

    override fun onProductClicked(data: ProductCardDataModel) {
        val hrefData = data.linkValue
        // Link and Unknown give their url, and other kinds are converted with toLink(). A null
        // result or a null linkValue becomes "", so id is never null; for example, a card without
        // link data navigates with id "".
        val id: String = if (hrefData != null) {
            when (hrefData) {
                is HrefData.Link -> hrefData.url
                is HrefData.Unknown -> hrefData.url
                else -> hrefData.toLink()
            } ?: ""
        } else {
            ""
        }
        val title: String = data.titleText

        // The title and the id are passed to the action in that order.
        findNavController(this).navigateSafe(
            ActionToPdpFromResult(
                title,
                id
            ),
            null
        )
    }
}
