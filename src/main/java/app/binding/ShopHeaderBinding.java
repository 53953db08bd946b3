/*
 * Holds the views of a collapsing shop header: the app bar, collapsing toolbar, toolbar, card,
 * avatar and cover images, a ViewPager2 with its TabLayout, a title and two label texts. It also
 * holds the WebViewModel whose live data decides which of these views show. ShopHeaderBindingImpl
 * reads viewModel at the start of each pass and toggles the title, cover and two labels from it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.profile.SessionViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ShopHeaderBinding extends b2.m_2  {

    public static final int NO_ID = 0;
    public final AppBarLayout appBar;
    public final TextView titleView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialCardView cardView;
    public final ImageView avatarView;
    public final ImageView coverView;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinator;
    public final ViewPager2 viewPager;
    public final TabLayout tabs;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Toolbar toolbar;

    /**
     * Null until set; the Impl then finds no live data to read.
     */
    public webview.WebViewModel viewModel;

    /** Binds the header to the account view model (the Me screen passes its LoginViewModel2). */
    public void setViewModel(webview.WebViewModel viewModel) {
        // Only stores the reference: no dirty bit is set here and no pass is requested, so the
        // views follow the new model on the next pass that finds bits pending.
        this.viewModel = viewModel;
    }

    public ShopHeaderBinding(View _root, AppBarLayout appBar,
        TextView titleView, CollapsingToolbarLayout collapsingToolbar, MaterialCardView cardView,
        ImageView avatarView, ImageView coverView, ConstraintLayout contentLayout,
        CoordinatorLayout coordinator, ViewPager2 viewPager, TabLayout tabs, TextView firstLabel,
        TextView secondLabel, Toolbar toolbar) {
      super(1, _root, null);
        this.appBar = appBar;
        this.titleView = titleView;
        this.collapsingToolbar = collapsingToolbar;
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
    }
}
