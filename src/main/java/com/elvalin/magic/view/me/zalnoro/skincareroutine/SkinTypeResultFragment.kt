/*
 * Shows product recommendations for a result screen and opens a product detail screen when a card
 * is tapped. The header text depends on the title resource in the navigation arguments.
 * setupRecyclerView seeds a state flow with Loading(null), fills it from the view model's scope,
 * and sends every value to onItemsLoaded. Product taps turn link data into a string id and
 * navigate with the title.
 */
package com.elvalin.magic.view.me.zalnoro.skincareroutine

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.zalnoro.loading.BeautyProductListFragment
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.utils.magic.HrefData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation2.navigateSafely as navigateSafe
import navigation.ArgsLazy
import app.prefs.sync.Loading
import skincareargs.ActionToPdpFromResult
import skincareargs.SkinTypeResultFragmentArgs
import app.work.findNavController
import app.profile.loadSkinRecommendations

class SkinTypeResultFragment : BeautyProductListFragment() {

    override val screenName: String get() = "Skin_care_routine_result"
    override val screenCategory: String get() = "beauty profile"

    private val args: SkinTypeResultFragmentArgs by ArgsLazy(SkinTypeResultFragmentArgs::class) {
        requireArguments()
    }

    override fun setupHeader() = with(binding!!) {
        // A missing title is mapped to -1, so a title that is null and a title equal to -1 are
        // treated the same.
        val resultTitle = args.resultData.title ?: -1
        // With no title, the plain heading string is used. With a title, that title's string is
        // put into the formatted heading as its argument.
        textDivideTitle = if (resultTitle == -1) getString(2132017848)
        else getString(2132017847, getString(resultTitle))
    }

    override fun setupRecyclerView() {
        val viewModel = productListViewModel.value
        // Logged before the coroutine starts, so the log marks when the load was requested, not
        // when it finished.
        AppLogger.log("getSkinRecommendations: launch In")
        val products = MutableStateFlow(Loading(null))
        products.value = Loading(null)
        // The load runs in viewModelScope and writes its results into products.
        viewModel.viewModelScope.launch {
            viewModel.loadSkinRecommendations(products)
        }
        // Each emission goes to onItemsLoaded while the view's lifecycle is active.
        products.asLiveData().observe(viewLifecycleOwner, ::onItemsLoaded)
    }

    override fun onRefresh() {
    }

    override fun onProductClicked(data: ProductCardDataModel) {
        val hrefData = data.linkValue
        // Link and Unknown give their url and other kinds use toLink(). A null result or missing
        // link data becomes "", so the action always gets a non-null id.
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

        // Title and id are passed to the action in that order, with no navigation options.
        findNavController(this).navigateSafe(
            ActionToPdpFromResult(
                title,
                id
            ),
            null
        )
    }

    override fun getSourceId(): String = "Skincare Routine"
}
