/*
 * Holds the views of the affirmation calendar card and the two objects it renders: a card data
 * model and the audio playback state. The constructor only stores the views it is handed.
 * AffirmationCalendarCardBindingImpl reads model and audioState on each binding pass and writes to
 * these view fields. inflate creates the concrete binding for item_calendar_affirmation_card
 * through DataBindingUtil. getImage and getSignature both return thumbnailView, so callers using
 * either name reach the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar2.AudioPlaybackModel;
import app.databinding.BindingBase;
import com.airbnb.lottie.LottieAnimationView;
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel;

public abstract class AffirmationCalendarCardBinding extends BindingBase
{
	public static final int STATIC_INIT_MARKER = 0;
	public final ImageView imageView;
	public final ConstraintLayout rootLayout;
	public final LottieAnimationView animationView;
	public final TextView dateText;
	public final LinearLayout container;
	/**
	 * Read by the subclass's executeBindings; its id is compared with audioState's title to decide
	 * whether this card's play icon may show the playing form.
	 */
	public AffirmationCalendarCardDataModel model;
	/**
	 * Its title, matched against model.getId, marks this card as the one the player refers to, and
	 * its status drives the progress bar and the play icon.
	 */
	public AudioPlaybackModel audioState;
	public final ImageView playIcon;
	public final ProgressBar progressBar;
	public final TextView subtitleText;
	public final ImageView thumbnailView;
	public final TextView titleText;
	
	/**
	 * Parameter names do not match every field: cardTitle is stored as dateText and
	 * cardCloseButton as playIcon, which the subclass fills with the play drawable.
	 */
	public AffirmationCalendarCardBinding(final View view, final TextView affirmationTitle, final TextView affirmationSubtitle, final ImageView affirmationGradient, final LinearLayout cardAffirmationContainer, final ConstraintLayout cardAffirmation, final LottieAnimationView cardAudio, final ProgressBar audioProgress, final ImageView imageThumbnail, final TextView cardTitle, final ImageView cardCloseButton) {
		super(1, view, null);
		this.titleText = affirmationTitle;
		this.subtitleText = affirmationSubtitle;
		this.imageView = affirmationGradient;
		this.container = cardAffirmationContainer;
		this.rootLayout = cardAffirmation;
		this.animationView = cardAudio;
		this.progressBar = audioProgress;
		this.thumbnailView = imageThumbnail;
		this.dateText = cardTitle;
		this.playIcon = cardCloseButton;
	}

	/** The card's image, as the calendar holders name it. */
	public ImageView getImage() {
		return thumbnailView;
	}

    /** Inflates item_calendar_affirmation_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static AffirmationCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_affirmation_card, parent, attachToParent);
    }

    /** The profile logo's view (imageThumbnail, whose visibility the Impl sets from profile.logo), as CalendarCardHolder names it. */
    public ImageView getSignature() {
        return thumbnailView;
    }
}
