/*
 * Works as a function object with two modes, and the constructor that ran picks the mode. Both
 * constructors store their arguments in the same untyped fields, and invoke casts them back
 * according to variant. In the click mode, invoke tracks a video-play event and navigates to a
 * route the parent's href router builds from the uppercased title, the landscape string and the
 * video orientation. In the add-to-bag mode, invoke maps each UiState to a ButtonStatusPayload and
 * stops observing once a final state arrives. It then asks the adapter to refresh the item at
 * position with that payload.
 */
package app.calendar3

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoCalendarCardBinding
import logging.AppLogger
import androidx.navigation.Navigation.findNavController as navControllerFrom
import app.navigation2.NavigationHelper
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.shop.productcard.ButtonStatusPayload
import app.shop.productcard.ProductCardBinder
import app.ui.button.ButtonState
import app.ui.labels.showError
import app.ui.labels.showDefaultStatus
import app.ui.labels.showErrorOrDefault
import app.ui.alerts.ErrorType
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import java.util.Locale

// Variant 0 handles a click on a video card, variant 1 handles add-to-bag state updates
class VideoCalendarActionHandler : (Any?) -> Unit {
    /**
     * Set only by the constructors to 0 or 1; invoke treats any value other than 0 as the
     * add-to-bag mode.
     */
    private val variant: Int
    /**
     * Holds a different type per mode. In mode 0 these fields hold the parent holder, calendar
     * type, video model, landscape string and video data. In mode 1 they hold the LiveData, its
     * observer, the binder, the default button state and the adapter.
     */
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val position: Int
    private val extra: Any?
    private val payload: Any?

    constructor(
        parent: CalendarCardViewHolder,
        calendarType: CalendarType,
        videoModel: VideoCalendarCardDataModel,
        position: Int,
        landscape: String,
        videoData: VideoData) {
            variant = 0
            primary = parent
            secondary = calendarType
            tertiary = videoModel
            this.position = position
            extra = landscape
            payload = videoData
    }

    /**
     * The LiveData and observer given here are the pair that invoke detaches on Error,
     * ConfigBaseContinuation or Success.
     */
    constructor(
        liveData: LiveData<*>,
        observer: Observer<*>,
        productCardBinder: ProductCardBinder,
        defaultState: ButtonState,
        adapter: RecyclerView.Adapter<*>?,
        position: Int) {
            variant = 1
            primary = liveData
            secondary = observer
            tertiary = productCardBinder
            extra = defaultState
            payload = adapter
            this.position = position
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                // In mode 0 the argument must be a View, or the cast throws ClassCastException.
                val view = o as View
                val parent = primary as CalendarCardViewHolder
                val videoModel = tertiary as VideoCalendarCardDataModel
                parent.calendarCardTrackingHelper.trackCardEvent(secondary as CalendarType, videoModel, position,"content.video_play",
                    (parent.binding as VideoCalendarCardBinding).lifecycleOwner)
                val navController = navControllerFrom(view)
                // Locale.ROOT keeps the uppercasing independent of the device locale, so "Spring
                // drop" becomes "SPRING DROP" everywhere.
                NavigationHelper.navigate(navController, parent.hrefRouter(videoModel.title.uppercase(Locale.ROOT), extra as String, (payload as VideoData).orientation, 2131820556), null)
            }
            else -> {
                // In mode 1 the argument must be a UiState.
                val state = o as UiState<*>
                // Loading keeps the observer and shows PROGRESS. Each of the other three handled
                // states removes the observer first, so no later state reaches this handler.
                val error = when (state) {
                    is Loading<*> -> ButtonStatusPayload(ButtonState.PROGRESS, null)

                    is Error -> {
                        (primary as LiveData<Any?>).removeObserver(secondary as Observer<Any?>)
                        (tertiary as ProductCardBinder).itemView.showError(state.error)
                        // After the error is shown on the item view, the button goes back to the
                        // default state passed to the constructor.
                        ButtonStatusPayload(extra as ButtonState, null)
                    }

                    is ConfigBaseContinuation -> {
                        (primary as LiveData<Any?>).removeObserver(secondary as Observer<Any?>)
                        (tertiary as ProductCardBinder).itemView.showDefaultStatus(ErrorType.ERROR)
                        ButtonStatusPayload(extra as ButtonState, null)
                    }

                    is Success<*> -> {
                        (primary as LiveData<Any?>).removeObserver(secondary as Observer<Any?>)
                        (tertiary as ProductCardBinder).itemView.showErrorOrDefault(null, 2132017550)
                        // COMPLETE is sent together with the default state as the second field of
                        // the payload.
                        ButtonStatusPayload(ButtonState.COMPLETE, extra as ButtonState)
                    }

                    // The add-to-bag data sends no other state; one would rebind the item whole.
                    else -> null
                }

                // The log line is written even when the adapter is null; in that case the refresh
                // on the next line is skipped.
                AppLogger.instance.log("addToBag: update payload $error ui $state")
                (payload as RecyclerView.Adapter<*>?)?.notifyItemChanged(position, error)
            }
        }
    }
}
