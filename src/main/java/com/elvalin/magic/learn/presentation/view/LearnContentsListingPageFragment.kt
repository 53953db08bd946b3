package com.elvalin.magic.learn.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.LearnTag
import databinding.LayoutAppbarToolbarColtoolBinding
import databinding.LayoutRvRefreshLoadingRefreshtoolbarBinding
import app.ui.extensions.visibleOrGone
import kotlinx.coroutines.launch
import app.learn.nav.ContentsListingPageArgs
import app.learn.nav.LearnFragmentCallback
import app.learn.nav.LearnContentsListingFragmentBase as LearnBaseFragment
import app.learn.viewmodel.TagVideosViewModel
import androidx.lifecycle.Observer as FunctionObserver
import app.prefs.sync.Loading

/**
 * [factoryProducer] replaces the default view model factory when it is not null.
 */
class LearnContentsListingPageFragment(
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
) : LearnBaseFragment() {

    /**
     * Use the viewModels() Kotlin property delegate from the fragment-ktx artifact
     * in the Fragment class to create TagVideosViewModel
     */
    private val viewModel: TagVideosViewModel by viewModels(factoryProducer = factoryProducer)

    private val videosLiveData by lazy { viewModel.videosState.asLiveData() }

    val args: ContentsListingPageArgs by navArgs()

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: LayoutRvRefreshLoadingRefreshtoolbarBinding? = null
    /**
     * Throws if used outside the window described above.
     */
    val binding get() = _binding!!
    private var _toolbarBinding: LayoutAppbarToolbarColtoolBinding? = null
    /**
     * Comes from inside binding, so it is valid only as long as binding is.
     */
    private val toolbarBinding get() = _toolbarBinding!!

    /**
     * The navigation slug is the page name and also the tag name loaded in onResume.
     */
    fun pageName() = args.slug
    override val screenName: String get() = "learn_listing"
    override val screenCategory: String get() = "learn"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRvRefreshLoadingRefreshtoolbarBinding
            .inflate(inflater, container, false)
        // Both bindings must be set before the toolbar is wired below.
        _toolbarBinding = binding.incAbToolbar

        val appCompatActivity = activity
        if (appCompatActivity is MagicBaseActivity) {
            appCompatActivity.setupToolbar(
                toolbarBinding.zToolbar,
                toolbarBinding.colToolbar
            )
            // The activity calls back into this fragment. showRefreshPage needs a live view
            // binding.
            appCompatActivity.dataLoader = { showRefreshPage() }
        }

        binding.coordinatorlayout.setBackgroundResource(R.color.tsBackgroundLightPink)
        binding.constraintLayout.setBackgroundResource(R.color.tsBackgroundLightPink)
        binding.tvTrafficJam.setTextColor(
            requireContext().getColor(R.color.tsErrorRed)
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _toolbarBinding = null
    }

    fun showRefreshPage() {
        binding.refreshPage.visibleOrGone(true, true)
        binding.composeView.visibleOrGone(false, true)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts by hiding the refresh page, then reloads.
        binding.refreshPage.visibility = View.GONE
        val selectedTag = LearnTag(name = args.slug)
        // Mark the state as loading, then fetch the videos of the selected tag
        viewModel.videosState.value = Loading(null)
        // The load runs in the view model's scope, so it is not tied to this view's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.loadVideosForTag(selectedTag)
        }
        // The observer from an earlier resume is removed before a new one is added; the last
        // one is removed when viewLifecycleOwner is destroyed.
        videosLiveData.removeObservers(viewLifecycleOwner)
        videosLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { learnListingState ->
                if (learnListingState is Loading<*>) {
                    // Loading shows the content and hides the refresh page; every state is then
                    // drawn by the listing's result handler.
                    binding.composeView.visibleOrGone(true, true)
                    binding.refreshPage.visibleOrGone(false, true)
                }
                LearnFragmentCallback(0, this).invoke(learnListingState)
            }
        )
    }

    /** The space between the listing's videos, in dp. */
    val listingConfig: Float get() = 16f
}
