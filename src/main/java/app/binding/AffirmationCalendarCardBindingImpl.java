/*
 * Renders an affirmation card from its data model and the shared audio playback state, redrawing
 * only the view groups whose inputs changed. Changes are recorded as bits in mDirtyFlags.
 * invalidateAll sets 0x8, and onFieldChange sets 0x1 or 0x4 when the observed audio state reports
 * field 0 or 12. executeBindings takes and clears those bits, then updates the texts and
 * visibilities under mask 0xA, the progress bar under 0x9 and the play icon under 0xF.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.calendar.PlayerState;
import app.calendar2.AudioPlaybackModel;
import util.StringUtils2;
import app.ui2.ComposeUiHelpers;
import com.airbnb.lottie.LottieAnimationView;
import com.elvalin.common.domain.ImageData;
import com.elvalin.magic.calendar.domain.AudioData;
import com.elvalin.magic.calendar.domain.card.ProfileData;
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel;
import com.google.crypto.tink.shaded.protobuf.t0_2;

import java.util.Objects;

public final class AffirmationCalendarCardBindingImpl extends AffirmationCalendarCardBinding
{
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Read and written only inside synchronized blocks; any set bit means at least one view group
	 * still needs redrawing.
	 */
	public long mDirtyFlags;
	
	public AffirmationCalendarCardBindingImpl(final View view, final TextView affirmationTitle, final TextView affirmationSubtitle, final ImageView affirmationGradient, final LinearLayout cardAffirmationContainer, final ConstraintLayout cardAffirmation, final LottieAnimationView cardAudio, final ProgressBar audioProgress, final ImageView imageThumbnail, final TextView cardTitle, final ImageView cardCloseButton) {
		super(view, affirmationTitle, affirmationSubtitle, affirmationGradient, cardAffirmationContainer, cardAffirmation, cardAudio, audioProgress, imageThumbnail, cardTitle, cardCloseButton);
	}
	
	@Override
	public final void executeBindings() {
		long mDirtyFlags;
		// Snapshot and clear in one locked step, so a change that arrives while the views are
		// being updated sets fresh bits and is handled by a later pass instead of being wiped.
		synchronized(this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final AffirmationCalendarCardDataModel model = this.model;
		final AudioPlaybackModel audioState = this.audioState;
		Drawable drawable = null;
		String formattedDate;
		String quotedAffirmation;
		String author;
		int audioVisibility;
		int titleVisibility;
		int thumbnailVisibility;
		boolean isCurrentCard;
		int progressVisibility;
		if ((mDirtyFlags & 0xFL) != 0x0L) {
			// modelFlags covers 0x2 and 0x8; when neither is set the model is not read at all, and
			// the else branch only fills placeholders.
			final long modelFlags = mDirtyFlags & 0xAL;
			if (modelFlags != 0x0L) {
				ProfileData profile;
				AudioData audioData;
				if (model != null) {
					formattedDate = model.getTitle();
					quotedAffirmation = StringUtils2.appendValue(new StringBuilder("\u201c"), model.getAffirmation(), "\u201d");
					profile = model.getProfile();
					audioData = model.getAudioData();
					author = model.getAuthor();
				}
				else {
					author = null;
					formattedDate = null;
					quotedAffirmation = null;
					profile = null;
					audioData = null;
				}
				final boolean titleEmpty;
				// A null title counts as not empty, so dateText stays visible (0) with null text;
				// only an empty string hides it (8).
				if (formattedDate != null) {
					titleEmpty = formattedDate.isEmpty();
				}
				else {
					titleEmpty = false;
				}
				final ImageData imageData;
				if (profile != null) {
					imageData = profile.getLogo();
				}
				else {
					imageData = null;
				}
				final boolean hasAudio = audioData != null;
				if (modelFlags != 0x0L) {
					// The bits ORed into the local copy here and below record which branch was
					// taken; of them only 0x200 is read again later in this method.
					mDirtyFlags |= hasAudio ? 32L : 16L;
				}
				// 0 is View.VISIBLE and 8 is View.GONE, so the audio container is removed whenever
				// the model carries no audio data, including when the model is null.
				audioVisibility = hasAudio ? 0 : 8;
				if ((mDirtyFlags & 0xAL) != 0x0L) {
					mDirtyFlags |= !titleEmpty ? 2048L : 1024L;
				}
				final String imageSource = (imageData != null) ? imageData.getImageSource() : null;
				titleVisibility = !titleEmpty ? 0 : 8;
				final boolean hasImage = imageSource != null;
				if ((mDirtyFlags & 0xAL) != 0x0L) {
					mDirtyFlags |= hasImage ? 128L : 64L;
				}
				thumbnailVisibility = hasImage ? 0 : 8;
			}
			else {
				author = null;
				formattedDate = null;
				quotedAffirmation = null;
				titleVisibility = 0;
				audioVisibility = 0;
				thumbnailVisibility = 0;
			}
			// The audio state refers to this card when it carries an equal id
			final String cardId = (model != null) ? model.getId() : null;
			// Example: model id "a" and audio title "a" give true; a null model with a null audio
			// state also gives true, because Objects.equals treats two nulls as equal.
			isCurrentCard = Objects.equals((audioState != null) ? audioState.getTitle() : null, cardId);
			if ((mDirtyFlags & 0xFL) != 0x0L) {
				if (isCurrentCard) {
					mDirtyFlags |= 0x200L;
				}
				else {
					mDirtyFlags |= 0x100L;
				}
			}
			final long audioFlags = mDirtyFlags & 0x9L;
			if (audioFlags != 0x0L) {
				// Only a LOADING status shows the progress bar; a null audio state or any other
				// status hides it.
				final boolean isLoading = audioState != null && audioState.getInitialPlayStatus() == PlayerState.LOADING;
				if (audioFlags != 0x0L) {
					mDirtyFlags |= isLoading ? 8192L : 4096L;
				}
				progressVisibility = isLoading ? 0 : 8;
			}
			else {
				progressVisibility = 0;
			}
		}
		else {
			author = null;
			formattedDate = null;
			quotedAffirmation = null;
			isCurrentCard = false;
			titleVisibility = 0;
			audioVisibility = 0;
			thumbnailVisibility = 0;
			progressVisibility = 0;
		}
		// 0x200 was set above only when isCurrentCard held, so a PLAYING status that belongs to
		// another card leaves this card's icon in its idle form.
		final boolean isPlaying = (0x200L & mDirtyFlags) != 0x0L && audioState != null && audioState.getInitialPlayStatus() == PlayerState.PLAYING;
		final long playFlags = mDirtyFlags & 0xFL;
		if (playFlags != 0x0L) {
			final boolean showPlaying = isCurrentCard && isPlaying;
			if (playFlags != 0x0L) {
				mDirtyFlags |= showPlaying ? 32768L : 16384L;
			}
			// The two drawable resource ids choose between the playing and the idle icon; the
			// lookup runs on every pass that has any of the four low bits set.
			drawable = ComposeUiHelpers.INSTANCE.getDrawable(this.playIcon.getContext(), showPlaying ? 2131231072 : 2131231073);
		}
		// Applied only under 0xA, the same mask that guarded the model reads, so the placeholder
		// values from the else branches never reach these views.
		if ((mDirtyFlags & 0xAL) != 0x0L) {
			t0_2.B(this.titleText, quotedAffirmation);
			t0_2.B(this.subtitleText, author);
			this.container.setVisibility(audioVisibility);
			this.thumbnailView.setVisibility(thumbnailVisibility);
			t0_2.B(this.dateText, formattedDate);
			this.dateText.setVisibility(titleVisibility);
		}
		if ((mDirtyFlags & 0x9L) != 0x0L) {
			this.progressBar.setVisibility(progressVisibility);
		}
		if ((mDirtyFlags & 0xFL) != 0x0L) {
			this.playIcon.setImageDrawable(drawable);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs: 0x8 lies inside all three masks (0xA, 0x9, 0xF), so this
			// one bit forces every view group to rebind.
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		// Only slot 0 is observed; any other slot, or a field id other than 0 or 12, returns false
		// and leaves the flags unchanged.
		if (localFieldId != 0) {
			return false;
		}
		final AudioPlaybackModel model = (AudioPlaybackModel)object;
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// Example: fieldId 12 sets 0x4, and since 0x4 & 0xA and 0x4 & 0x9 are both zero, only the
		// play icon is recomputed; fieldId 0 sets 0x1, which also refreshes the progress bar.
		if (fieldId != 12) {
			return false;
		}
		synchronized(this) {
			this.mDirtyFlags |= 0x4L;
		}
		return true;
	}
	
	static
	{
		(sViewsWithIds = new SparseIntArray()).put(2131362987, 8);
		sViewsWithIds.put(2131362451, 9);
		sViewsWithIds.put(2131362597, 10);
		sViewsWithIds.put(2131362709, 11);
		sViewsWithIds.put(2131362603, 12);
	}
}
