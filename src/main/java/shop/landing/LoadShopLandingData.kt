/*
 * Loads the shop landing data and connects the fragment's view to it. If a cached copy exists, it
 * is shown first while loading. The fetch is then handed to the view model's scope. landingState
 * is then observed through LiveData, so each state it emits reaches the controller's listener.
 */
package shop.landing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.sync.Loading
import app.prefs.sync.Success
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import coroutines.DispatcherProvider
import coroutines.launch
import logging.AppLogger
import java.util.WeakHashMap

/**
 * Weak keys let a destroyed view lifecycle owner, along with its LiveData, be garbage collected.
 */
private val shopLandingLiveDataByOwner = WeakHashMap<LifecycleOwner, LiveData<*>>()

suspend fun LoadShopLandingData(viewModel: ShopLandingController, fragment: ShopLandingFragment) {
    val shopViewModel = viewModel.viewModel
    val dispatcher = DispatcherProvider.io
    AppLogger.debug("getShopLandingData: launch In")
    val cachedData = shopViewModel.cachedShopLandingData
    val landingState = shopViewModel.landingState
    // Show the cached data while still loading
    if (landingState.value is Loading && cachedData != null) {
        landingState.value = Success(cachedData)
    }
    shopViewModel.viewModelScope.launch {
        shopViewModel.fetchShopLandingData(dispatcher)
    }

    // Drops the observer left by an earlier call for the same owner, so repeated loads notify the
    // listener only once per state.
    shopLandingLiveDataByOwner[fragment.viewLifecycleOwner]?.removeObservers(fragment.viewLifecycleOwner)
    val landingLiveData = landingState.asLiveData()
    shopLandingLiveDataByOwner[fragment.viewLifecycleOwner] = landingLiveData
    landingLiveData.observe(fragment.viewLifecycleOwner, Observer {
        viewModel.notifyShopLandingDataListener(fragment, it)
    })
}
