/*
 * Holds every view of the product page: the player view and its controls, the carousel, two
 * loaders, refresh and scroll containers, the footer, three text views and two included price
 * layouts held through ContextHolder. The constructor only stores what it is given.
 * ProductPageBindingImpl reaches the included bindings through the two ContextHolder fields to run
 * their pending work.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import app.databinding.BindingBase;
import app.preferences.ContextHolder;
import com.elvalin.magic.shop.presentation.view.productCarousel.ItemShopProductCarousel;
import com.elvalin.magic.view.RefreshPage;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProductPageBinding extends BindingBase
{
	public static final int STATIC_INIT_MARKER = 0;
	public final ConstraintLayout constraintLayout;
	public final ImageView imageView;
	public final LinearLayout linearLayout;
	public final Group group;
	public final PlayerControlView playerControls;
	public final PlayerView playerView;
	public final CircularProgressIndicator progressIndicator;
	public final CircularProgressIndicator loadingIndicator;
	public final ItemShopProductCarousel productCarousel;
	/**
	 * Holds the included full-price layout; the subclass casts its getSecondary result to
	 * BindingBase and runs that binding's pending bindings first.
	 */
	public final ContextHolder firstIncludedBinding;
	/**
	 * Same for the dual-price layout, which is flushed after the full-price one.
	 */
	public final ContextHolder secondIncludedBinding;
	public final RefreshPage refreshPage;
	public final NestedScrollView scrollView;
	public final TextView footerText;
	public final TextView subtitleText;
	public final TextView titleText;
	
	/**
	 * Parameters map to fields by assignment, not by name: loaderLayout becomes progressIndicator,
	 * loader loadingIndicator, productFullTitle titleText, productPriceTitle subtitleText,
	 * productSubtitle footerText and productPageFooter linearLayout.
	 */
	public ProductPageBinding(final View view, final PlayerControlView exoPlayerControls, final ImageView imageView, final CircularProgressIndicator loaderLayout, final ItemShopProductCarousel productCarousel, final ConstraintLayout productPageContainer, final PlayerView productPageExoplayer, final CircularProgressIndicator loader, final RefreshPage productPageRefresh, final NestedScrollView scrollView, final LinearLayout productPageFooter, final ContextHolder fullPriceProductBinding, final ContextHolder dualPriceProductBinding, final TextView productFullTitle, final TextView productPriceTitle, final TextView productSubtitle, final Group productPageVideoIndicators) {
		super(0, view, null);
		this.playerControls = exoPlayerControls;
		this.imageView = imageView;
		this.progressIndicator = loaderLayout;
		this.productCarousel = productCarousel;
		this.constraintLayout = productPageContainer;
		this.playerView = productPageExoplayer;
		this.loadingIndicator = loader;
		this.refreshPage = productPageRefresh;
		this.scrollView = scrollView;
		this.linearLayout = productPageFooter;
		this.firstIncludedBinding = fullPriceProductBinding;
		this.secondIncludedBinding = dualPriceProductBinding;
		this.titleText = productFullTitle;
		this.subtitleText = productPriceTitle;
		this.footerText = productSubtitle;
		this.group = productPageVideoIndicators;
	}
}
