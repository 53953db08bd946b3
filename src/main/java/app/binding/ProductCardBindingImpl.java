/*
 * Concrete binding for the carousel product tile that maps observed data changes to partial view
 * updates. onFieldChange turns each known field id into its own dirty bit, and invalidateAll sets
 * bit 16. executeBindings refreshes only the views whose mask overlaps the bits it takes. Every
 * mask includes bits 1 and 16, so either of those refreshes all three texts and the visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalin.magic.shop.data.ProductCardDataModel;
import com.elvalin.magic.view.utils.ButtonWishlist;
import com.google.crypto.tink.shaded.protobuf.t0_2;

public final class ProductCardBindingImpl extends ProductCardBinding {
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_INDICES.put(2131362987, 4);
        VIEW_ID_INDICES.put(2131362451, 5);
        VIEW_ID_INDICES.put(2131362597, 6);
        VIEW_ID_INDICES.put(2131362108, 7);
    }

    public ProductCardBindingImpl(View view, TextView titleView, ButtonWishlist wishlistButton, ImageView imageView, ConstraintLayout containerLayout, TextView subtitleView, TextView priceView) {
        super(view, titleView, wishlistButton, imageView, containerLayout, subtitleView, priceView);
    }

    @Override
    public void executeBindings() {
        boolean empty;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model leaves the badge text null, which counts as not empty, so the view stays
        // visible.
        String badgeText = null;
        int titleVisibility = 0;
        String titleText;
        String subTitleText;
        ProductCardDataModel productCardDataModel = this.data;
        if ((31 & dirty) != 0) {
            titleText = ((dirty & 21) == 0 || productCardDataModel == null) ? null : productCardDataModel.getTitleText();
            subTitleText = ((dirty & 25) == 0 || productCardDataModel == null) ? null : productCardDataModel.getSubTitleText();
            if ((dirty & 19) != 0) {
                if (productCardDataModel != null) {
                    badgeText = productCardDataModel.getBadgeText();
                }
                if (badgeText != null) {
                    empty = badgeText.isEmpty();
                } else {
                    empty = false;
                }
                if ((dirty & 19) != 0) {
                    // Bits 64 and 32 are set only on the local copy, because the stored flags were
                    // already cleared above.
                    if (empty) {
                        dirty |= 64;
                    } else {
                        dirty |= 32;
                    }
                }
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so an empty string hides the view
                // while keeping its space. Example: badge "" gives 4, and badge "New" gives 0.
                titleVisibility = empty ? 4 : 0;
            }
        } else {
            titleText = null;
            subTitleText = null;
        }
        // Example: a change to field id 4 sets only bit 2. Only this block runs, and the other two
        // texts are left untouched.
        if ((dirty & 19) != 0) {
            t0_2.B(this.titleView, badgeText);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirty & 25) != 0) {
            t0_2.B(this.subtitleView, subTitleText);
        }
        if ((dirty & 21) != 0) {
            t0_2.B(this.priceView, titleText);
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only the object at local index 0 is tracked. Field ids 0, 4, 29 and 28 map to bits 1, 2,
        // 4 and 8, and any other id is ignored and reported as false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 28) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }
}
