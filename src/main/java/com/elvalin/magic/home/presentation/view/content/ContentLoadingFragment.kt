/*
 * Hosts an inner navigation host with a progress spinner and a refresh page, and drives them from
 * the collection view model's UI state for the slug in its navigation arguments. onCreateView
 * binds the views, and onViewCreated reads the slug and calls loadContent. loadContent either
 * publishes cached content as Success or publishes Loading and launches a fetch in the view model
 * scope. The observer sets the spinner and refresh page from each state and hands every
 * non-loading state to the content handler. onDestroyView detaches the observers and clears the
 * binding, nav host and live data references.
 */
package com.elvalin.magic.home.presentation.view.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.content.ContentLoaderBinding as DecisionCoordinator
import app.compose.util.CollectionViewModel
import app.content.web.ContentLoadingFragmentArgs
import app.di.BaseScreenFragment
import logging.AppLogger
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.ui.util.UiUtils
import com.elvalin.magic.view.RefreshPage
import kotlinx.coroutines.launch

class ContentLoadingFragment : BaseScreenFragment() {
    val argsViewModel by navArgs<ContentLoadingFragmentArgs>()
    private val viewModel: CollectionViewModel by viewModels()
    var binding: DecisionCoordinator? = null
    var slug = ""
    var navHostFragment: NavHostFragment? = null
    var liveData: MutableLiveData<*>? = null

    /**
     * Each required child is looked up in turn while viewId tracks the one being sought, so when a
     * lookup returns null the thrown exception names that missing resource; the binding is built
     * and returned only when all three are found.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(com.elvalin.magic.R.layout.fragment_content_loader, container, false)
        var viewId = com.elvalin.magic.R.id.nav_host_fragment
        val navHostContainer: FragmentContainerView? = UiUtils.findChildViewById(view, viewId)
        if (navHostContainer != null) {
            viewId = 2131362871
            val progressBar: ProgressBar? = UiUtils.findChildViewById(view, viewId)
            if (progressBar != null) {
                viewId = 2131362882
                val refreshPage: RefreshPage? = UiUtils.findChildViewById(view, viewId)
                if (refreshPage != null) {
                    binding = DecisionCoordinator(
                        view as FrameLayout, navHostContainer, progressBar, refreshPage
                    )
                    navHostFragment =
                        childFragmentManager.findFragmentById(com.elvalin.magic.R.id.nav_host_fragment) as NavHostFragment
                    trackScreenView = argsViewModel.handleSystemUi
                    return binding!!.root
                }
            }
        }
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Needs a non-null binding, so it may only run between onCreateView and onDestroyView, which
     * is why onViewCreated calls it.
     */
    fun loadContent(slug: String) {
        with(binding!!) {
            refreshPage.visibility = View.GONE
            progressCircular.visibility = View.VISIBLE
        }

        // Serve cached content right away, otherwise show loading and fetch it
        val cached = viewModel.contentCache[slug]
        val state = viewModel.uiState
        if (cached != null) {
            state.value = Success(cached.contentData)
        } else {
            state.value = Loading(null)
            viewModel.viewModelScope.launch {
                app.compose.util.LoadCollectionAction(viewModel, slug)()
            }
        }
        // The state is kept so onDestroyView can remove the observers registered here.
        liveData = state
        state.observe(viewLifecycleOwner) { uiState ->
            val currentBinding = binding ?: return@observe
            val loading = Loading::class.isInstance(uiState)
            // Loading shows the spinner and hides the refresh page; Success hides both; any other
            // state hides the spinner and shows the refresh page.
            currentBinding.progressCircular.visibility = if (loading) View.VISIBLE else View.GONE
            currentBinding.refreshPage.visibility =
                if (loading || Success::class.isInstance(uiState)) View.GONE else View.VISIBLE
            // A settled state goes on to the content state handler: the loaded page opens in the
            // inner nav host, an error offers the refresh.
            if (!loading) app.handlers.CaptureDispatcher(23, this)(uiState)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.log(
            "onDestroyView livedata observers active ".plus(
                liveData?.hasActiveObservers()
            ).plus(" overall ").plus(liveData?.hasObservers()).plus(" ")
        )
        // Detaches the observers added for this view's lifecycle owner before the state reference
        // is dropped.
        liveData?.removeObservers(viewLifecycleOwner)
        liveData = null
        navHostFragment = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slug = argsViewModel.slug

        loadContent(slug)
    }

    override val screenPrefix: String?
        get() = Regex("-").replace(argsViewModel.slug, "_")

    override val screenName: String?
        get() = "loading"

    override val screenCategory: String?
        get() = "home"
}
