/*
 * Has no bound expressions of its own, so a binding pass only clears its dirty flag and then
 * flushes the two included price bindings, full price first and dual price second. invalidateAll
 * marks the single bit 0x1 and requests a rebind, and hasPendingBindings reports it until the next
 * pass. onFieldChange never reports a change, because nothing here is observed.
 */
package app.binding;

import android.util.SparseIntArray;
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

public final class ProductPageBindingImpl extends ProductPageBinding
{
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	
	public ProductPageBindingImpl(final View view, final PlayerControlView exoPlayerControls, final ImageView imageView, final CircularProgressIndicator loaderLayout, final ItemShopProductCarousel productCarousel, final ConstraintLayout productPageContainer, final PlayerView productPageExoplayer, final CircularProgressIndicator loader, final RefreshPage productPageRefresh, final NestedScrollView scrollView, final LinearLayout productPageFooter, final ContextHolder fullPriceProductBinding, final ContextHolder dualPriceProductBinding, final TextView productFullTitle, final TextView productPriceTitle, final TextView productSubtitle, final Group productPageVideoIndicators) {
		super(view, exoPlayerControls, imageView, loaderLayout, productCarousel, productPageContainer, productPageExoplayer, loader, productPageRefresh, scrollView, productPageFooter, fullPriceProductBinding, dualPriceProductBinding, productFullTitle, productPriceTitle, productSubtitle, productPageVideoIndicators);
	}
	
	@Override
	public final void executeBindings() {
		// Cleared before the included bindings run, so hasPendingBindings turns false even if
		// flushing one of them throws.
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
		// A null result skips that layout; an object that is not a BindingBase makes this cast
		// throw ClassCastException.
		final BindingBase firstBinding = (BindingBase) this.firstIncludedBinding.getSecondary();
		if (firstBinding != null) {
			firstBinding.executePendingBindings();
		}
		final BindingBase secondBinding = (BindingBase) this.secondIncludedBinding.getSecondary();
		if (secondBinding != null) {
			secondBinding.executePendingBindings();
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
			// Only one bit is used, so assigning 1 marks the whole page dirty.
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		return false;
	}
	
	/**
	 * Filled once when the class loads, mapping eighteen view resource ids to indices 1 through
	 * 18.
	 */
	static
	{
		(sViewsWithIds = new SparseIntArray()).put(2131363061, 1);
		sViewsWithIds.put(2131363063, 2);
		sViewsWithIds.put(2131363060, 3);
		sViewsWithIds.put(2131362857, 4);
		sViewsWithIds.put(2131362057, 5);
		sViewsWithIds.put(2131363142, 6);
		sViewsWithIds.put(2131362912, 7);
		sViewsWithIds.put(2131362945, 8);
		sViewsWithIds.put(2131362353, 9);
		sViewsWithIds.put(2131363099, 10);
		sViewsWithIds.put(2131363098, 11);
		sViewsWithIds.put(2131363097, 12);
		sViewsWithIds.put(2131362703, 13);
		sViewsWithIds.put(2131362944, 14);
		sViewsWithIds.put(2131363090, 15);
		sViewsWithIds.put(2131362869, 16);
		sViewsWithIds.put(2131362354, 17);
		sViewsWithIds.put(2131362882, 18);
	}
}
