/*
 * Concrete binding for the product calendar card that turns dirty flags into view updates.
 * invalidateAll sets flag 2 and requests a rebind. executeBindings later takes and clears the
 * flags, reads the data model once, and, when bit 1 or 2 is set, writes the button state, the
 * label and three texts. onFieldChange always returns false, and within this class only
 * invalidateAll raises a flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel;
import com.elvalin.magic.shop.data.ProductCardDataModel;
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct;
import com.elvalin.magic.view.utils.ButtonWishlist;
import com.google.crypto.tink.shaded.protobuf.t0_2;

import app.ui.button.ButtonState;

public final class ProductCalendarCardBindingImpl extends ProductCalendarCardBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    /**
     * Bit set of pending updates, guarded by this object's lock; 0 means no update is pending.
     */
    public long dirtyFlags;

    static {
        SPARSE_IDS.put(2131362987, 5);
        SPARSE_IDS.put(2131362451, 6);
        SPARSE_IDS.put(2131362597, 7);
        SPARSE_IDS.put(2131362108, 8);
        SPARSE_IDS.put(2131362099, 9);
        SPARSE_IDS.put(2131363106, 10);
        SPARSE_IDS.put(2131363107, 11);
    }

    public ProductCalendarCardBindingImpl(View view, ButtonProduct productButton, TextView titleView, ImageButton playButton, ButtonWishlist wishlistButton, ImageView imageView, ConstraintLayout containerLayout, TextView badgeView, TextView subtitleView, TextView priceView, TextView detailView) {
        super(view, productButton, titleView, playButton, wishlistButton, imageView, containerLayout, badgeView, subtitleView, priceView, detailView);
    }

    @Override
    public void executeBindings() {
        ButtonState buttonState;
        String badgeText;
        String title;
        int labelRes;
        long dirty;
        // The flags are copied and cleared under the lock. A flag raised by another thread during
        // the pass therefore survives for the next rebind instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductCalendarCardDataModel productCalendarCardDataModel = this.data;
        String subTitleText = null;
        // With no pending bit 1 or 2, or with a null model, every value falls back to null or
        // label 0. When a bit is set, those fallback values are still written to the views below.
        if ((dirty & 3) == 0 || productCalendarCardDataModel == null) {
            buttonState = null;
            badgeText = null;
            labelRes = 0;
            title = null;
        } else {
            badgeText = productCalendarCardDataModel.getBadgeText(this.getRoot().getContext());
            title = productCalendarCardDataModel.getTitle();
            ProductCardDataModel productCardDataModel = productCalendarCardDataModel.getProductCardDataModel();
            // The nested product model can be null even when the outer model is not, and then the
            // sub-title stays null.
            if (productCardDataModel != null) {
                subTitleText = productCardDataModel.getSubTitleText();
            }
            buttonState = productCalendarCardDataModel.getAvailability();
            labelRes = productCalendarCardDataModel.getLabelRes();
        }
        if ((dirty & 3) != 0) {
            this.productButton.setButton_status(buttonState);
            this.productButton.setText(labelRes);
            t0_2.B(this.titleView, badgeText);
            t0_2.B(this.badgeView, subTitleText);
            t0_2.B(this.subtitleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
