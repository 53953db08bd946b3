package app.calendar3

import android.content.Context
import app.binding.AffirmationCalendarCardBinding
import app.calendar.PlayerState
import app.calendar.callback.CalendarCardTrackingHelper
import app.calendar.controller.CalendarCardClickListener
import com.airbnb.lottie.LottieAnimationView
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel

/**
 * An affirmation card: its texts come from the model through the binding, and its audio button
 * plays the affirmation through [clickListener] (a second tap while it plays stops it); every tap is
 * tracked as a card selection.
 */
class AffirmationCalendarCardViewHolder(
    val context: Context,
    val cardBinding: AffirmationCalendarCardBinding,
    private val clickListener: CalendarCardClickListener?,
    private val trackingHelper: CalendarCardTrackingHelper?,
) : CalendarCardViewHolder(cardBinding, clickListener, trackingHelper) {

    /** The list's audio presenter (the click listener given); the card needs one to play. */
    val presenter: CalendarCardClickListener get() = clickListener!!

    /** The audio button's animation, stopped when the card's video is detached. */
    val animation = AudioAnimation(cardBinding.animationView)

    fun bind(type: CalendarType, data: AffirmationCalendarCardDataModel, position: Int) {
        cardBinding.model = data
        cardBinding.audioState = clickListener?.state
        cardBinding.animationView.setOnClickListener {
            trackingHelper?.trackCardSelect(type, data, position, null)
            val listener = clickListener ?: return@setOnClickListener
            val playing = listener.state.cardId == data.id && listener.state.playStatus != PlayerState.PAUSE
            if (playing) {
                listener.stopCallback()
                animation.stop()
            } else {
                listener.stopCallback()
                listener.playCallback(data)
                animation.start()
            }
        }
    }

    class AudioAnimation(private val view: LottieAnimationView) {
        fun start() = view.playAnimation()

        fun stop() = view.cancelAnimation()
    }
}
