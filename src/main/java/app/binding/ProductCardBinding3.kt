/*
 * Binds a ProductCardDataModel to a product card's views, using a bit mask that records which
 * model properties have changed. Change callbacks come in through j, which sends observable index
 * 0 to onChangeProduct. onChangeProduct turns each field id it recognises into one bit of
 * _dirtyFlags. executeBindings takes and clears those bits under the object's lock, reads only the
 * model values whose bits are set, and writes them to the add button and the brand, name and badge
 * views. invalidateAll sets a bit that every view mask contains and asks for a rebind, so the next
 * pass refreshes everything.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.button.ButtonState
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct
import com.elvalin.magic.view.utils.ButtonWishlist
import com.google.crypto.tink.shaded.protobuf.t0_2

class ProductCardBinding3 : ProductCardBinding2 {
    companion object {
        @JvmField
        val viewIdIndexes:SparseIntArray = SparseIntArray().apply {

            // Four key-to-index pairs, with indexes 5 through 8, built once when the companion
            // object is initialised.
            put(2131362653, 5)
            put(2131362108, 6)
            put(2131363106, 7)
            put(2131363107, 8)
        }
    }

    /**
     * Pending-change bits: 0x1 through 0x20 come from onChangeProduct and 0x40 from invalidateAll.
     * Every read and write happens inside synchronized(this).
     */
    @JvmField
    var _dirtyFlags: Long = 0

    constructor(root: View,
        addButton: ButtonProduct,
        wishlist: ButtonWishlist,
        productImageView: ImageView,
        brandView: TextView,
        nameView: TextView,
        priceView: TextView,
        oldPriceView: TextView,
        badgeView: TextView
        ) : super(root, addButton, wishlist, productImageView, brandView, nameView, priceView, oldPriceView, badgeView)

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L;
        // Copying and clearing the bits under the lock means a change that arrives while this pass
        // runs sets a fresh bit for the next pass, instead of being wiped out when this pass
        // finishes.
        synchronized(this) {
            dirtyFlags = this._dirtyFlags;
            this._dirtyFlags = 0;
        }
        val model: ProductCardDataModel? = this.product;

        var nameVisibility: Int = 0;
        var titleText: String? = null;
        var labelRes: Int = 0;

        var buttonStatus: ButtonState? = null;
        var nameText: String? = null;
        var subTitleText: String? = null;

        // 0x7f covers all seven pending bits. Each view mask below is 0x40 plus 0x1 plus the one
        // field bit for that view. Example: field 29 sets 0x4, and only 0x45 contains it, so only
        // badgeView is rewritten, with titleText.
        if ((dirtyFlags and 0x7fL) != 0L) {
            val nameFlags: Long = dirtyFlags and 0x43L;
            if ((nameFlags) != 0L) {
                nameText = if (model != null) model.badgeText else null
                // A null badgeText does not count as empty, so nameView stays VISIBLE (0). Only an
                // empty string makes it INVISIBLE (4), which keeps its space in the layout.
                val isNameEmpty: Boolean = nameText?.isEmpty() == true

                if ((nameFlags) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isNameEmpty) 256 else 128).toLong();
                }
                nameVisibility = if (isNameEmpty) 4 else 0;
            }

            // With a null model, buttonStatus stays null and labelRes stays 0. The null status is
            // still passed to the button below, but the zero label is skipped.
            if ((dirtyFlags and 0x51L) != 0L && model != null) {
                buttonStatus = model.buttonStatusRef;
            }
            if ((dirtyFlags and 0x61L) != 0L && model != null) {
                labelRes = model.getAvailabilityLabelRes();
            }

            if ((dirtyFlags and 0x45L) != 0L && model != null) {
                titleText = model.titleText;
            }
            if ((dirtyFlags and 0x49L) != 0L && model != null) {
                subTitleText = model.subTitleText;
            }
        }

        if ((dirtyFlags and 0x51L) != 0L) {

            addButton.setButton_status(buttonStatus);

        }
        // A labelRes of 0 means no resource was read, so the button keeps its current text and
        // content description. Otherwise both are set from the same string resource.
        if ((dirtyFlags and 0x61L) != 0L && labelRes != 0) {
            this.addButton.setContentDescription(this.addButton.getContext().getString(labelRes));
            this.addButton.setText(labelRes);
        }

        if ((dirtyFlags and 0x49L) != 0L) {
            t0_2.B(this.brandView, subTitleText);
        }
        if ((dirtyFlags and 0x43L) != 0L) {
            t0_2.B(this.nameView, nameText);
            this.nameView.setVisibility(nameVisibility);
        }
        if ((dirtyFlags and 0x45L) != 0L) {
            t0_2.B(this.badgeView, titleText);
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this._dirtyFlags != 0L;
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 is in every view mask (0x43, 0x45, 0x49, 0x51, 0x61), so the next
            // executeBindings rewrites all five targets. Assigning the value instead of OR-ing it
            // drops the single field bits, which 0x40 already covers.
            this._dirtyFlags = 64;
        }
        requestRebind()
    }

    // Called when an observed property of the bound model changes
    public override fun j(i: Int, i2: Int, obj: Any?): Boolean {
        // Only observable index 0 is tracked; any other index reports that nothing was handled.
        // The cast lets a null obj through, but it throws for a non-null object of another type.
        if (i != 0) {
            return false;
        }
        return onChangeProduct(
            i2,
            obj as ProductCardDataModel?
        );
    }

    /**
     * Each recognised id sets one bit and returns true: 0→0x1 (all views), 4→0x2 (name), 29→0x4
     * (badge), 28→0x8 (brand), 5→0x10 (button status), 6→0x20 (label). Any other id returns false
     * and changes nothing. This method only marks bits and does not request a rebind.
     */
    private fun onChangeProduct(i: Int, productCardDataModel: ProductCardDataModel?): Boolean {
        if (i == 0) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 0x1;
            }
            return true;
        } else if (i == 4) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 0x2;
            }
            return true;
        } else if (i == 29) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 0x4;
            }
            return true;
        } else if (i == 28) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 0x8;
            }
            return true;
        } else if (i == 5) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 0x10;
            }
            return true;
        } else if (i != 6) {
            return false;
        } else {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 0x20L
            }
            return true
        }
    }

}
