/*
 * Holds typed references to the views of an onboarding introduction row and the model they
 * display, and creates instances by inflating item_onboarding_introduction through
 * DataBindingUtil. The five view fields are fixed at construction, and ButtonBannerBindingImpl
 * reads viewModel on each binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.intro.OnBoardingIntroData;

public abstract class ButtonBannerBinding extends b2.m_2  {

    public static final int NO_ID = 0;
    public final android.widget.Button actionButton;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Public and unguarded: assigning it marks nothing dirty, so the row shows the new model only
     * on a pass that finds pending bits.
     */
    public OnBoardingIntroData viewModel;

    public ButtonBannerBinding(View _root, android.widget.Button actionButton,
        ImageView iconView, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
      super(0, _root, null);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates item_onboarding_introduction and binds it through the app's binder mapper. */
    public static ButtonBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_onboarding_introduction, root, attachToRoot);
    }
}
