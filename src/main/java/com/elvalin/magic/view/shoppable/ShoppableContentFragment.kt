/*
 * Shows one piece of shoppable content, either a video with a player or an image page, together
 * with a carousel of the products it references. onStart shows the MediaInfo from the navigation
 * args when present; otherwise loadContent fetches the content by id through LearnViewModel and
 * observes its flow until a MediaInfo arrives. showMedia creates a presenter for that media,
 * inflates the toolbar from a view stub, lays out video or image mode, then loads the products and
 * passes each result to the presenter. onStop saves a video's position in an activity-scoped view
 * model and releases the player. showError reuses the refresh page, with an optional retry that
 * calls loadContent again.
 */
package com.elvalin.magic.view.shoppable

import app.util4.DateFormats
import app.prefs.sync.Loading
import app.binding.ProductPageBinding
import app.binding.contentLoadingProgress
import app.binding.scrollviewPane
import app.binding.videoPlayerGroup
import app.binding.contentTitle
import app.binding.contentDate
import app.binding.contentDescription
import app.binding.contentImgView
import app.binding.shopProductCarousel
import T9.MediaType
import app.media.ShoppableMediaController as ShopPresenter
import app.media.ShoppableContentFragmentArgs
import app.media.ShoppableContentFragmentBase
import app.media.ShoppablePlayerBinding
import app.media.prepareMediaPlayback
import app.media2.VideoTracker
import app.player.PlayerConfig
import exoplayer.StoreOperation
import shop.landing.ShopProductCarouselView
import app.media.ToolbarInflateListener
import app.util3.AppServices
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import b2.BindingInflater
import logging.AppLogger
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.MediaInfo
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.material.appbar.MaterialToolbar
import app.compose.util.LearnViewModel
import imaging.ImageLoader
import app.shop.search.ViewHolderWrapper
import app.binding.DatafileListener
import app.videoposition.VideoPositionViewModel as MediaProgressViewModel
import shop.landing.setProducts
import kotlinx.coroutines.launch
import app.media.FragmentAccessor
import java.util.Locale
import app.binding.mediaToolbarStub
import app.binding.toolbarStub
import app.binding.viewStub
import app.binding.refreshBindings
import app.shop3.ProductViewModel
import com.elvalin.magic.learn.domain.date
import com.elvalin.magic.learn.domain.headerImage
import com.elvalin.magic.learn.domain.products

/**
 * When factoryProducer is given, both the fragment-scoped and the activity-scoped view models are
 * built with it; null leaves the default factories.
 */
class ShoppableContentFragment(
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
) : ShoppableContentFragmentBase(), ViewHolderWrapper {

    /**
     * Read from the args; true selects the media toolbar with explicit bar colours, false the
     * standard toolbar and the activity's own fit.
     */
    var isMediaMode: Boolean = false

    private val args: ShoppableContentFragmentArgs by navArgs()
    /**
     * Starts as the args id and becomes the media title in showMedia; setToolbar passes it
     * uppercased to the toolbar.
     */
    var contentId: String = ""

    private val contentViewModel: LearnViewModel by viewModels(factoryProducer = factoryProducer)

    /**
     * Activity-scoped, so saved playback positions outlive this fragment.
     */
    val trackingViewModel: MediaProgressViewModel by activityViewModels(factoryProducer = factoryProducer)

    private val activityResultLauncher = registerForActivityResult(d0_2(3)) { }

    var binding: ProductPageBinding? = null
    /**
     * The latest content LiveData from loadContent; onDestroyView removes its observers.
     */
    private var liveData: LiveData<*>? = null
    /**
     * The latest products LiveData, kept so showMedia can detach its observers before observing a
     * new one.
     */
    private var productsLiveData: LiveData<*>? = null
    /** The content LiveData the state callback detaches its observers from. */
    val contentLiveData: LiveData<*>? get() = liveData
    /**
     * onStop reads the playback position from it and releases the player.
     */
    var playerTracker: ShoppablePlayerBinding? = null
    /**
     * The media on screen; onStop checks its type to decide whether a position is saved.
     */
    var mediaInfo: MediaInfo? = null
    /**
     * Assigned in showMedia before the products observer is registered, so that observer always
     * finds it set.
     */
    lateinit var shopPresenter: ShopPresenter
    /**
     * setToolbar inflates the standard stub only while this is null; onDestroyView resets it so a
     * new view inflates again.
     */
    var toolbarBinding: AppServices? = null
    /**
     * Same guard for the media-mode toolbar; fitSystemUi sets up the media toolbar only once this
     * is set.
     */
    var mediaToolbarBinding: DatafileListener? = null

    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override val uiState: ProductViewModel get() = contentViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentId = args.shoppableContentId
        isMediaMode = args.shoppableMediaMode

        binding = BindingInflater.inflate(inflater, R.layout.fragment_shoppable_media, container, false) as ProductPageBinding

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        liveData?.removeObservers(viewLifecycleOwner)
        mediaToolbarBinding = null
        toolbarBinding = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start: media from the args is shown directly, and only without it is the
        // content fetched by args.id.
        mediaInfo = args.media

        if (mediaInfo != null) { showMedia(mediaInfo!!) } else { loadContent(args.id) }
    }

    override fun onStop() {
        super.onStop()
        mediaInfo?.let { mediaInfo ->
            when (mediaInfo.type) {
                // Only video saves a position; for a video stopped at position P, P is stored
                // under mediaInfo.id and the player released, while image media does nothing here.
                MediaType.VIDEO.value -> {
                    playerTracker?.let {
                        val mediaLastPosition = it.playbackPosition
                        trackingViewModel.saveMedia(mediaInfo.id, mediaLastPosition)
                        it.releasePlayer()
                    }

                }
            }
        }
    }

    /**
     * Equals the media title once showMedia has run, the args id before that.
     */
    fun getScreenTitle(): String = contentId

    override val screenName: String get() = "learn_video"

    override val screenCategory: String get() = "content"

    override fun notifyActivityScreenReady() {
        AppLogger.logger.info("setSystemUi: override")
        fitSystemUi()
    }

    fun fitSystemUi() {
        if (isMediaMode) {
            val logger = AppLogger.logger
            logger.info("fitSystemUi: for media tool bar")
            // Does nothing until the media toolbar is inflated and only when the activity is a
            // MagicBaseActivity.
            mediaToolbarBinding?.let { binding ->
                (activity as? MagicBaseActivity)?.apply {
                    setupToolbar(binding.mediaZToolbar as MaterialToolbar, null)
                    val topColor = getColor(R.color.intimate_essentials_500)
                    val bottomColor = getColor(R.color.black_95)
                    val systemUiController = systemUiController()
                    logger.info("fitSystemUI")
                    // The top bar takes the brand colour and the bottom bar near-black.
                    systemUiController.applySystemBarColors(false, false, topColor, bottomColor, null)
                }

            }
        } else {
            AppLogger.logger.info("fitSystemUi standard shoppable content")
            (activity as? MagicBaseActivity)?.fitSystemUi()
        }
    }

    fun loadContent(contentIdValue: String) {

        // A blank id shows an error with no retry. failedContentId carries the id itself, because the
        // retry handler passes it back to loadContent.
        contentIdValue.takeIf { it.isNotBlank() } ?: run {
            showError(
                failedContentId = contentIdValue,
                networkError = false, showRetry = false
            )
            viewLifecycleOwner.lifecycleScope.b { }
            return@loadContent
        }

        // The spinner stays until showMedia or showError hides it.
        binding!!.contentLoadingProgress.visibility = View.VISIBLE

        contentViewModel.let { learnViewModel ->

            learnViewModel.learnContentFlow.value = Loading(null)
            // Runs in the view model's scope, so the load continues if the view is destroyed.
            learnViewModel.viewModelScope.launch {
                learnViewModel.loadLearnContent(contentIdValue)
            }

            val contentLiveData = learnViewModel.learnContentFlow.asLiveData()
            // A new LiveData is made per call, and only the latest is kept for onDestroyView.
            liveData = contentLiveData

            // Each MediaInfo emitted calls showMedia, which builds a new presenter and reloads the
            // products.
            contentLiveData.observe(viewLifecycleOwner) { mediaInfo ->
                AppLogger.logger.info("loadShoppableContent : $contentIdValue")
                (mediaInfo as? MediaInfo)?.let { showMedia(it) }
            }
        }
    }

    fun setToolbar() {

        AppLogger.logger.info("setToolbar")

        // Locale.ROOT keeps the result independent of the device language; "abc" becomes "ABC".
        val uppercaseMediaId = contentId.uppercase(Locale.ROOT)

        if (isMediaMode) {

            if (mediaToolbarBinding == null) {
                binding!!.mediaToolbarStub.viewStub?.apply {
                    // The two modes use different ToolbarInflateListener constructors, told apart
                    // by argument order.
                    setOnInflateListener(
                        ToolbarInflateListener(uppercaseMediaId, this@ShoppableContentFragment)
                    )
                    inflate()
                }
            }
        } else {
            if (toolbarBinding == null) {
                binding!!.toolbarStub.viewStub?.apply {
                    setOnInflateListener(
                        ToolbarInflateListener(this@ShoppableContentFragment, uppercaseMediaId)
                    )
                    inflate()
                }
            }

        }
        // Runs after inflation so the media toolbar can be set up on this same call.
        fitSystemUi()

    }

    fun showMedia(mediaInfo: MediaInfo) {

        binding!!.contentLoadingProgress.visibility = View.GONE

        // A new presenter per media, replacing any earlier one.
        this.shopPresenter = ShopPresenter(this, mediaInfo)

        // The title becomes the toolbar text and, for images, the page heading.
        contentId = mediaInfo.title

        setToolbar()

        // A type matching neither value gets no layout, but its products still load below.
        if (mediaInfo.type == MediaType.VIDEO.value) {

            // The carousel's cards act through the presenter's callbacks; set before the products
            // arrive, since a card keeps the callbacks it was made with.
            ShopProductCarouselView.bindItemOnClickListener(binding!!.productCarousel, shopPresenter.productCallbacks)
            lifecycleScope.launch {
                // prepareMediaPlayback posts DispatchRunnable kind 3: the player from the saved
                // position, the page's texts and the full-screen button.
                if (binding != null) prepareMediaPlayback(mediaInfo)
            }
        } else if (mediaInfo.type == MediaType.IMAGE.value) {
            binding!!.apply {
                // Image mode shows the scroll pane instead of the player group.
                scrollviewPane.visibility = View.VISIBLE

                videoPlayerGroup.visibility = View.GONE

                contentTitle.text = this@ShoppableContentFragment.contentId

                contentDate.text = DateFormats.displayDateFormat().format(
                    mediaInfo.date
                )

                // An empty description hides the field rather than showing a blank line.
                if (mediaInfo.description.length > 0) {
                    contentDescription.visibility = View.VISIBLE
                    contentDescription.text = mediaInfo.description
                } else {
                    contentDescription.visibility = View.GONE
                }

                // The header image loads only when present, yet the image view is shown either
                // way.
                mediaInfo.headerImage?.let {
                    ImageLoader.load(it, contentImgView, R.drawable.transparent, 2)
                }
                contentImgView.visibility = View.VISIBLE

                shopProductCarousel.setViewAllClickListener(null)

                // Filled from the presenter's current list; the products loaded below arrive
                // through showProducts.
                shopProductCarousel.setProducts(shopPresenter.products)

                refreshBindings()

            }
            AppLogger.logger.warn("loading Shoppable Image: ==> ${mediaInfo.headerImage?.imageSource}")
        }

        contentViewModel.let { learnViewModel ->
            val query = mediaInfo.products

            // Reset to Loading before the new load, as for the content.
            learnViewModel.shoppableProductsFlow.value = Loading(null)
            learnViewModel.viewModelScope.launch {
                learnViewModel.loadShoppableProducts(query)
            }

            // Without this, each showMedia call would add one more observer and every emission
            // would reach showProducts several times.
            productsLiveData?.removeObservers(viewLifecycleOwner)
            val productsData = learnViewModel.shoppableProductsFlow.asLiveData()
            productsLiveData = productsData
            productsData.observe(viewLifecycleOwner) { products ->
                shopPresenter.showProducts(products)
            }
        }
    }

    fun showError(failedContentId: String, networkError: Boolean, showRetry: Boolean) {
        AppLogger.logger.warn("showError network $networkError refresh $showRetry")

        setToolbar()

        binding!!.contentLoadingProgress.visibility = View.GONE

        // The error views come from the refresh page; the network message replaces the text only
        // for network errors, otherwise the layout's own text stays.
        val viewStoryErrorBinding = P1_2.d(binding!!.refreshPage)

        viewStoryErrorBinding.let {
            if (networkError) (it.b as TextView).setText(R.string.story_error_network_msg)
            val retryButton = it.a_3 as Button
            // Retry reloads the failed content id.
            retryButton.setOnClickListener { loadContent(failedContentId) }

            // Retry shows only when showRetry is true; blank ids from loadContent never get it.
            retryButton.visibility = if (showRetry) View.VISIBLE
            else View.GONE
        }

        // The refresh page becomes visible only after its text and retry button are set.
        binding!!.refreshPage.visibility = View.VISIBLE

    }
}
