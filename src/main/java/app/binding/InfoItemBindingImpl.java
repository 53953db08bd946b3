/*
 * Fills a product tag row from the ProductTagModel held in mProductTag. b() writes the tag's
 * title, text and price into the three text views and shows or hides the subtitle from the
 * shouldShow flag. Pending work is tracked in dirtyFlags under this object's lock. e() marks
 * everything with 2, and b() updates the views only when its snapshot has bit 1 or 2 set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.product.ProductTagModel;

import com.google.crypto.tink.shaded.protobuf.t0_2;

public final class InfoItemBindingImpl extends InfoItemBinding  {

    // layout view ids mapped to their view index
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put( 2131362987, 4);
        idToIndex.put( 2131362451, 5);
        idToIndex.put( 2131362597, 6);
    }

    public long dirtyFlags;

    public InfoItemBindingImpl(View _root, TextView titleView,
        TextView subtitleView, ImageView imageView, TextView priceView) {
        super(_root, titleView, subtitleView, imageView, priceView);
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductTagModel productTag = this.mProductTag;
        java.lang.String textData = null;
        java.lang.String stringData = null;
        int visibilityData = 0;
        boolean shouldShowData = false;
        java.lang.String productPrice = null;

        if ((dirtyFlags & 3) != 0) {

                // A null tag leaves every string null and shouldShowData false, so the subtitle
                // ends up GONE.
                if (productTag != null) {
                    textData = productTag.getText(this.d.getContext());
                    shouldShowData = productTag.shouldShow;
                    stringData = productTag.title;
                    productPrice = productTag.productPrice;
                }
            // bits 8/4 record which visibility branch was taken
            if((dirtyFlags & 3) != 0) {
                if(shouldShowData) {
                        dirtyFlags |= 8;
                }
                else {
                        dirtyFlags |= 4;
                }
            }

                visibilityData = ((shouldShowData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with shouldShow false, the tag text is still passed to the subtitle, which is
        // then hidden with GONE. The image view is not touched in this pass.
        if ((dirtyFlags & 3) != 0) {
            t0_2.B(titleView, stringData);
            t0_2.B(subtitleView, textData);
            this.subtitleView.setVisibility(visibilityData);
            t0_2.B(priceView, productPrice);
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
                // Overwrites any pending bits with 2 so the following pass refreshes all three
                // texts and the subtitle visibility.
                dirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object  object) {
        return false;
    }

}
