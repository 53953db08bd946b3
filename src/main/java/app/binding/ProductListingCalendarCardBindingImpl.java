/*
 * Concrete binding that writes the listing card's title from its data model. setData sets bit 1
 * and invalidateAll sets bit 2, and each then calls requestRebind. executeBindings takes and
 * clears the flags and writes the title when either bit is set. onFieldChange always returns
 * false, so within this class a new title reaches the view only after setData or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel;
import com.google.crypto.tink.shaded.protobuf.t0_2;

public final class ProductListingCalendarCardBindingImpl extends ProductListingCalendarCardBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        SPARSE_IDS.put(2131363143, 2);
        SPARSE_IDS.put(2131362866, 3);
    }

    public ProductListingCalendarCardBindingImpl(View view, ConstraintLayout containerLayout, RecyclerView listView, TextView titleView, Button actionButton) {
        super(view, containerLayout, listView, titleView, actionButton);
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductListingCalendarCardDataModel productListingCalendarCardDataModel = this.data;
        // A null model still passes a null title on when a bit is set. For example, setData(null)
        // raises bit 1, and this line yields null.
        String title = ((dirty & 3) == 0 || productListingCalendarCardDataModel == null) ? null : productListingCalendarCardDataModel.getTitle();
        if ((dirty & 3) != 0) {
            t0_2.B(this.titleView, title);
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

    /** Sets the card's data model and rebinds the views that show it. */
    public void setData(ProductListingCalendarCardDataModel data) {
        // The model is stored before the flag is raised, so a rebind that sees bit 1 already reads
        // the new model.
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }
}
