/*
 * Fills the onboarding introduction row from its OnBoardingIntroData: b() shows or hides the
 * action button from showContinue and loads the title, text, image and image description from the
 * model's resource ids. Pending work is kept in dirtyFlags under this object's lock. e() sets the
 * flags to 2 and d() reports whether any bit is pending. b() takes and clears the flags and
 * updates views only when mask 3 finds a bit. No fields are observed, so j() declines every
 * change.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.intro.OnBoardingIntroData;

public final class ButtonBannerBindingImpl extends ButtonBannerBinding  {

    // layout view ids mapped to their view index
    public static final SparseIntArray labelIds;
    static {
        labelIds = new SparseIntArray();
        labelIds.put( 2131362611, 5);
        labelIds.put( 2131362911, 6);
        labelIds.put( 2131362819, 7);
    }

    public long dirtyFlags;

    public ButtonBannerBindingImpl(View _root, android.widget.Button actionButton,
        ImageView iconView, ConstraintLayout rootLayout, TextView subtitleView, TextView titleView) {
        super(_root, actionButton, iconView, rootLayout, titleView, subtitleView);
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change flagged while the views
        // are updating starts a fresh pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnBoardingIntroData viewModel = this.viewModel;
        int visibilityData = 0;
        Drawable imageData = null;
        java.lang.String imageDescriptionData = null;
        boolean shouldShowButtonData = false;
        int titleIdData = 0;
        int imageResource = 0;
        int imageDescriptionResource = 0;
        int textResourceData = 0;

        // Example: after e() the snapshot is 2, and 2 & 3 = 2, so the model is read; a snapshot of
        // 0 skips every view update.
        if ((dirtyFlags & 3) != 0) {

            // With a null model every local keeps its default, so the button goes GONE, the image
            // is cleared with null and the description is null.
            if (viewModel != null) {
                shouldShowButtonData = viewModel.showContinue;
                titleIdData = viewModel.titleId;
                imageDescriptionResource = viewModel.imageContentDescriptionId;
                textResourceData = viewModel.textId;
                imageResource = viewModel.imageId;
            }
            // bits 8/4 record which visibility branch was taken
            if((dirtyFlags & 3) != 0) {
                if(shouldShowButtonData) {
                        dirtyFlags |= 8;
                }
                else {
                        dirtyFlags |= 4;
                }
            }

                visibilityData = ((shouldShowButtonData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            imageDescriptionData = (viewModel != null) ? this.d.getContext().getString(imageDescriptionResource) : null;
            imageData = (viewModel != null) ? this.d.getContext().getDrawable(imageResource) : null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.actionButton.setVisibility(visibilityData);
            this.iconView.setImageDrawable(imageData);
            // A null model leaves the previous title and subtitle text in place.
            if (viewModel != null) {
                this.titleView.setText(titleIdData);
                this.subtitleView.setText(textResourceData);
            }
            // the content description is only set on API 4 and above
            if (b2.m_2.m >= 4) {
                this.iconView.setContentDescription(imageDescriptionData);
            }
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
                // Overwrites any pending bits with 2, which the mask 3 test in b() accepts, so the
                // next pass refreshes every view.
                dirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object  object) {
        // No observed fields exist, so every change notification is reported as unhandled.
        return false;
    }

}
