/*
 * Three extension functions on CalendarListFragment react to UiState values: showCalendar fills
 * the calendar list with loaded cards, route opens the media player for a video card, and
 * routeCard turns a selected card into its calendar data model and navigates to that model's
 * destination. Each treats Success and Error, and showCalendar also Empty, as final states: it
 * hides the progress indicator and calls j on the given liveData with viewLifecycleOwner. Any
 * other state shows the progress indicator and nothing else. After an Error or an unexpected item,
 * route and routeCard call observeItems() again. Two private extension properties at the end
 * supply the calendar type and product badge that routeCard passes on.
 */
package app.calendar.callback

import androidx.lifecycle.X_2
import api.ApiError
import app.calendar.cards.AffirmationCalendarCard
import app.calendar.cards.ContentCalendarCard
import app.calendar.cards.MasterclassCalendarCard
import app.calendar.cards.PastMasterclassCalendarCard
import app.calendar.cards.ProductCalendarCard
import app.calendar.cards.ProductLaunchCalendarCard
import app.calendar.cards.StoreEventCalendarCard
import app.calendar.cards.VideoCalendarCard
import app.content.CardData
import app.content.CardsData
import logging.AppLogger
import app.nav.action.ActionHomeToMediaPlayer
import app.nav.core.ContainerHolder
import app.navigation2.NavigationHelper
import app.prefs.sync.Empty
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.shop.ProductCardDataMapper
import app.shop.product.BaseModel as ProductCard
import app.ui.labels.PlayerErrorViews
import app.util4.SharedHelpers
import app.work.FragmentAccess
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import com.elvalin.magic.shop.data.Source

/**
 * Branches on the state. A Success whose data is a CardsData pushes its cards to viewItemList,
 * sets the loading state to true and hands the data to onCalendarLoaded. Error and Empty set the
 * loading state to false and show an error. For example, Success(null) hides the progress
 * indicator and calls j, but submits nothing and shows no error, because the inner when has no
 * branch for null.
 */
fun CalendarListFragment.showCalendar(liveData: X_2<*>, n: UiState<CardsData?>) {
    // Once a final state has arrived, the observer is removed again
    when (n) {
            is Success -> {
                setProgressVisible(false)
                
                val data = n.data
                
                // This when has only a CardsData branch, so a null payload falls through silently
                // while the surrounding Success steps still run.
                when(data) {
                    is CardsData -> {
                        
                        // The cards reach the adapter before onCalendarLoaded is called, so that
                        // callback runs after the list has been handed its data.
                        viewItemList.submitList(data.cards)
                        setLoadingState(true)
                        onCalendarLoaded(data)
                        
                    }
                }
                
                // Runs for every Success, including one whose payload matched no branch above, and
                // only after the list and callbacks have been updated.
                liveData.j(viewLifecycleOwner)
            }
            is Error -> {
                setProgressVisible(false)
                setLoadingState(false)
                
                val error = n.error
                // The error object is passed together with its own message, so the shown text
                // comes from the failure itself rather than from a resource.
                PlayerErrorViews.showError(view, error, error.message)
                
                liveData.j(viewLifecycleOwner)
            }
            is Empty -> {
                setProgressVisible(false)
                setLoadingState(false)
                
                // Empty has no error object, so null is passed with a fixed string resource as the
                // text.
                PlayerErrorViews.showError(view, null, resources.getString(2132017763))
                
                liveData.j(viewLifecycleOwner)
            }
            else -> {
                // Any state other than the three final ones only shows the progress indicator and
                // does not call j, unlike the branches above.
                setProgressVisible(true)
            }
            
        }
}

/**
 * Navigates to the media player when the state carries a video card that has both a video and a
 * video source; otherwise it shows an error and calls observeItems(). A missing title becomes "",
 * and a present one is uppercased, so "Morning Flow" is passed as "MORNING FLOW".
 */
fun CalendarListFragment.route(liveData: X_2<*>, n: UiState<Any>) {
    when (n) {
            is Success -> {
                // In route, j is called before any navigation or error handling, the reverse of
                // the order in showCalendar.
                liveData.j(viewLifecycleOwner)
                setProgressVisible(false)
              
                val contentItem = n.data
                
                // Each safe cast yields null if the value is not of the expected type, so a
                // non-CardData item, a non-video card or a card without video all end up in the
                // else branch below.
                val cardData = (contentItem as? CardData)?.card
                val videoCard = (cardData as? VideoCalendarCard)?.video
                val videoSource = videoCard?.videoSrc
                
                // Both values are checked because the action needs a non-null source string; a
                // video without videoSrc is treated like a missing video.
                if (videoCard != null && videoSource != null) {
                    val navController = FragmentAccess.findNavController(this)
                    NavigationHelper.navigate(navController, ActionHomeToMediaPlayer(
                                                                 videoCard.title?.uppercase() ?: "",
                                                                 videoSource, videoCard.orientation.name, 2131820556
                                                               ), null)
                } else {
                    // The error text is the runtime class name of the item, and the ApiError
                    // carries an empty message; observeItems() is then called again.
                    PlayerErrorViews.showError(view, ApiError(message = ""), contentItem::class.toString())
                    observeItems()
                }
                
            }
            is Error -> {
                liveData.j(viewLifecycleOwner)
                setProgressVisible(false)
                
                // The failure is shown with a fixed message resource instead of the error's own
                // message, then the items are observed again.
                PlayerErrorViews.showErrorMessage(view, n.error, message = 2132017328)
                
                observeItems()
            }
            else -> {
                setProgressVisible(true)
            }
            
        }
}

/**
 * On Success with a CardData, maps each known card subtype to its calendar data model and
 * navigates with calendarNavDirections, passing the uppercased badge text, the fragment's calendar
 * type and the model. Every branch passes a ContainerHolder with the same arguments. An item that
 * is not a CardData shows an error and calls observeItems(); a card of an unlisted type is only
 * logged.
 */
fun CalendarListFragment.routeCard(liveData: X_2<*>, n: UiState<Any>) {
    when (n) {
        is Success -> {
            liveData.j(viewLifecycleOwner)
            setProgressVisible(false)
            
            val contentItem = n.data
            
            if (contentItem is CardData) {
                
                val cardData = contentItem.card
                
                when(cardData) {
                    is MasterclassCalendarCard   -> with(viewModel3) {
                        // When the fragment has no context, the branch does nothing: no
                        // navigation, no error and no further observation. The context is needed
                        // for getBadgeText.
                        calendarFragment.context?.let { v ->
                            MasterclassCalendarCardDataModel(id = cardData.cardId, type = cardData.cardType, badge = cardData.badge.orEmpty(), title = cardData.title.orEmpty(), image = cardData.image, video = cardData.posterVideo, startDate = cardData.startDate, durationMinutes = cardData.durationMinutes ?: 0, href = cardData.href, bookingHref = cardData.bookingHref).apply {
                                AppLogger.instance.log("routeMasterclassCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            }
                        }
                    }
                    is PastMasterclassCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            MasterclassCalendarCardDataModel(id = cardData.cardId, type = cardData.cardType, badge = cardData.badge.orEmpty(), title = cardData.title.orEmpty(), image = cardData.image, video = cardData.posterVideo, startDate = cardData.createdDate, durationMinutes = cardData.durationMinutes ?: 0, href = cardData.href).apply {
                                AppLogger.instance.log("routePastMasterclassCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            }
                        }
                    }
                    is ProductCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            
                            val source = Source()
                            // A new mapper with a fresh Source is built for each call, and the
                            // source is set on the mapper just before mapping.
                            val mapper = ProductCardDataMapper(calendarFragment.context)
                            val productCard = cardData.productCard
                            
                            // The model is mapped only when the card holds a product, so
                            // productCardDataModel stays null for a card without one.
                            val productCardDataModel = productCard?.let { product1 ->
                                mapper.source = source
                                mapper.toProductCardDataModel(product1)
                            }
                            
                            // Product types not listed in the badge property below, and a null
                            // product, give an empty badge.
                            val badge = (productCard as? ProductCard)?.badge.orEmpty()
                            
                            val calendarModel = ProductCalendarCardDataModel(id = cardData.id, type = cardData.type, badge = badge, productCardDataModel = productCardDataModel)
                            
                            val product = calendarModel.productCardDataModel
                            // A card without a product model shows the fixed error message and
                            // does not navigate. Unlike the Error branch, it does not call
                            // observeItems().
                            if (product != null) {
                                AppLogger.instance.log("routeProductCard: "+product)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(calendarModel.getBadgeText(v).uppercase(), calendarFragment.calendarType , calendarModel),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            } else {
                                PlayerErrorViews.showErrorMessage(calendarFragment.view, null, message = 2132017328)
                            }
                            
                        }
                    }
                    is ProductLaunchCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            ProductLaunchCalendarCardDataModel(
                                id = cardData.id,
                                type = cardData.type,
                                badge = SharedHelpers.extractDisplayName(cardData).orEmpty(),
                                title = SharedHelpers.extractSubtitle(cardData).orEmpty(),
                                image = SharedHelpers.extractImageData(cardData),
                                video = cardData.posterVideo,
                                date = cardData.launchDate,
                                href = cardData.href
                            )
                            .apply {
                                AppLogger.instance.log("routeProductLaunchCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            }
                        }
                    }
                    is ContentCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            ContentCalendarCardDataModel(
                                id = cardData.id,
                                type = cardData.type,
                                badge = SharedHelpers.extractDisplayName(cardData).orEmpty(),
                                title = SharedHelpers.extractSubtitle(cardData).orEmpty(),
                                image = SharedHelpers.extractImageData(cardData),
                                video = cardData.posterVideo,
                                date = cardData.linkDate,
                                href = cardData.href
                            )
                            .apply {
                                AppLogger.instance.log("routeContentCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            }
                        }
                    }
                    is StoreEventCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            StoreEventCalendarCardDataModel(id = cardData.id, type = cardData.type, badge = cardData.badge.orEmpty(), title = cardData.title.orEmpty(), image = cardData.image, video = cardData.posterVideo, location = cardData.location, date = cardData.eventDate, durationMinutes = cardData.durationMinutes ?: 0, href = cardData.href, bookingHref = cardData.bookingHref).apply {
                                AppLogger.instance.log("routeStoreEventCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            }
                        }
                    }
                    is VideoCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            VideoCalendarCardDataModel(id = cardData.id, type = cardData.type, badge = cardData.badge.orEmpty(), title = cardData.title ?: cardData.video?.title.orEmpty(), image = SharedHelpers.extractImageData(cardData), video = cardData.video, publishedDate = cardData.publishedDate, createdDate = cardData.createdDate, durationMillis = cardData.durationMilliseconds).apply {
                                AppLogger.instance.log("routeVideoCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this),
                                    ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035))
                            }
                        }
                    }
                    is AffirmationCalendarCard -> with(viewModel3) {
                        calendarFragment.context?.let { v ->
                            AffirmationCalendarCardDataModel(
                                id = cardData.id,
                                type = cardData.type,
                                badge = "",
                                title = cardData.title.orEmpty(),
                                image = SharedHelpers.extractImageData(cardData),
                                author = cardData.author.orEmpty(),
                                affirmation = cardData.affirmation.orEmpty(),
                                audioData = cardData.audio,
                                theme = cardData.theme,
                                profile = cardData.profile
                            )
                            .apply {
                                AppLogger.instance.log("routeAffirmationCard: "+this)
                                FragmentAccess
                                    .findNavController(calendarFragment)
                                    .navigate(calendarNavDirections(getBadgeText(v).uppercase(), calendarFragment.calendarType , this), ContainerHolder(false, false, -1, false, false, 2130771997, 2130771998, 2130772032, 2130772035) )
                            }
                        }
                    }
                    
                    else -> {
                        // An unlisted card type is only logged. The progress indicator was already
                        // hidden and j already called, so nothing else happens for this state.
                        AppLogger.instance.log("Unsupported card "+cardData)
                    }
                }
                
            } else {
                // A Success whose payload is not a CardData is handled like the fallback in route:
                // an error naming its class, then observeItems().
                PlayerErrorViews.showError(view, ApiError(message = ""), contentItem::class.toString())
                observeItems()
            }
        }
        is Error -> {
            liveData.j(viewLifecycleOwner)
            setProgressVisible(false)
            
            // As in route, the failure is shown with the fixed message resource, and the items are
            // then observed again.
            PlayerErrorViews.showErrorMessage(view, n.error, message = 2132017328)
            
            observeItems()
        }
        else -> {
            // As in the other two functions, any state other than Success and Error only shows the
            // progress indicator and leaves liveData alone.
            setProgressVisible(true)
        }
    }
}

/** The calendar type of the list, as the routing passes it on. */
private val CalendarListFragment.calendarType: com.elvalin.magic.home.data.CalendarType
    get() = getCalendarType()

/** The badge of a product card: each product model carries its own; other models have none. */
private val ProductCard.badge: String?
    get() = when (this) {
        is app.shop.product.StandardProduct -> badge
        is app.shop.product.ShadedProduct -> badge
        is app.shop.product.FragranceProduct -> badge
        is app.shop.product.ProductItem -> badge
        else -> null
    }
