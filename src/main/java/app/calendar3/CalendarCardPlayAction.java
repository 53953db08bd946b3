/*
 * Callback that keeps an affirmation calendar card's Lottie animation in step with its presenter's
 * player state when d is called. It stores the card's view holder together with the calendar type,
 * card data and day index that the tracking helper needs; none of these change after construction.
 */
package app.calendar3;

import app.binding.AffirmationCalendarCardBinding;

import app.calendar.PlayerState;

import b2.a_2;

import b2.f_2;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalin.magic.home.data.CalendarType;
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel;

public final class CalendarCardPlayAction extends f_2 {
    public final AffirmationCalendarCardDataModel calendarCardData;
    public final AffirmationCalendarCardViewHolder calendarCardState;
    public final CalendarType calendarType;
    /**
     * Passed unchanged to trackCardEvent alongside the calendar type and card data.
     */
    public final int dayIndex;

    public CalendarCardPlayAction(AffirmationCalendarCardViewHolder affirmationCalendarCardViewHolder, CalendarType calendarType, AffirmationCalendarCardDataModel affirmationCalendarCardDataModel, int dayIndex) {
        this.calendarCardState = affirmationCalendarCardViewHolder;
        this.calendarType = calendarType;
        this.calendarCardData = affirmationCalendarCardDataModel;
        this.dayIndex = dayIndex;
    }

    @Override // b2.f_2
    public final void d(a_2 source, int id) {
        AffirmationCalendarCardViewHolder affirmationCalendarCardViewHolder = this.calendarCardState;
        // Plays the animation and tracks the event while the player is playing, pauses it otherwise.
        if (affirmationCalendarCardViewHolder.getPresenter().getState().getPlayStatus() == PlayerState.PLAYING) {
            // Tracking runs before the animation calls, so the "content.play" event is already
            // recorded even if those calls throw; the binding's lifecycle owner is passed along
            // with it.
            affirmationCalendarCardViewHolder.getCalendarCardTrackingHelper().trackCardEvent(this.calendarType, this.calendarCardData, this.dayIndex, "content.play", affirmationCalendarCardViewHolder.getCardBinding().getLifecycleOwner());
            LottieAnimationView lottieAnimationView = affirmationCalendarCardViewHolder.getCardBinding().animationView;
            lottieAnimationView.n.add(LottieAnimationView.a_2.PLAY_OPTION);
            lottieAnimationView.h.j();
            // Returning here keeps the playing branch from also running the l = false and h.i()
            // steps below.
            return;
        }
        AffirmationCalendarCardBinding affirmationCalendarCardBinding = affirmationCalendarCardViewHolder.getCardBinding();
        LottieAnimationView lottieAnimationView2 = affirmationCalendarCardBinding.animationView;
        lottieAnimationView2.l = false;
        lottieAnimationView2.h.i();
    }
}
