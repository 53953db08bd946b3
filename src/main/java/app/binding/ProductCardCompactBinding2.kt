/*
 * Keeps a compact product card's add button and brand, name and badge views in step with a
 * ProductCardDataModel. j accepts change callbacks for observable index 0 and passes the field id
 * to onChangeProduct, which records it as a bit in _dirtyFlags. executeBindings later snapshots
 * and clears the bits under the lock and reads only the model properties those bits cover. It then
 * writes each view whose mask overlaps the snapshot. invalidateAll forces every view to be written
 * on the next pass.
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

class ProductCardCompactBinding2 : ProductCardCompactBinding {
    companion object {
        @JvmField
        val viewIdIndexes:SparseIntArray =  SparseIntArray().apply {
            // Maps four keys to indexes 5 through 8; the map is filled once, when the companion
            // object is initialised.
            put(2131362653, 5)
            put(2131362108, 6)
            put(2131363106, 7)
            put(2131363107, 8)

        }
    }

    /**
     * One bit per tracked field (0x1–0x20), plus 0x40 for a full refresh. It is guarded by
     * synchronized(this) in every method that touches it.
     */
    @JvmField
    var _dirtyFlags:Long = 0L


    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Taking and zeroing the flags as one locked step means that bits set by a concurrent
        // onChangeProduct call land either in this snapshot or in the next one, never in neither.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val model: ProductCardDataModel? = this.product

        var nameVisibility:Int = 0
        var titleText:String ? = null
        var labelRes:Int = 0
        var buttonStatus:ButtonState ? = null

        var nameText:String ? = null

        var subTitleText:String? = null

        // Example: field 5 sets 0x10. 0x10 & 0x7f is non-zero, so the block runs, but only 0x51
        // contains 0x10. The pass therefore reads only buttonStatusRef and updates only the button
        // status.
        if ((0x7fL and dirtyFlags) != 0L) {
            val nameFlags = dirtyFlags and 67;
            if ((nameFlags) != 0L) {
                // If the model is null, nameText is null, isNameEmpty is false, and the name view
                // ends up VISIBLE (0), not INVISIBLE (4).
                nameText = if (model == null) null else model.badgeText;

                val isNameEmpty = nameText?.isEmpty() == true
                if ((nameFlags) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isNameEmpty) 256L else 128L)
                }
                nameVisibility = if (isNameEmpty) 4 else 0;
            }

            if ((dirtyFlags and 0x51L) != 0L) {
                if (model != null) {
                    buttonStatus = model.buttonStatusRef;
                }
            }
            // 97 is 0x61: field 6 (0x20), field 0 (0x1) or a full refresh (0x40).
            if ((dirtyFlags and 97L) != 0L) {
                if (model != null) {
                    labelRes = model.getAvailabilityLabelRes();
                }
            }

            if ((dirtyFlags and 0x45L) != 0L) {
                // A null model still produces a write here: titleText stays null and is handed to
                // t0_2.B for badgeView.
                titleText = if (model == null) null else model.titleText;
            }
            if ((dirtyFlags and 0x49L) != 0L) {
                subTitleText = if (model == null) null else model.subTitleText;
            }
        }

        if ((dirtyFlags and 0x51L) != 0L) {
            this.addButton.setButton_status(buttonStatus);
        }
        // The label resource is applied only when it is non-zero. A null model or a zero resource
        // id leaves the button's previous text and content description in place.
        if ((dirtyFlags and 97L) != 0L && labelRes != 0) {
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

    /**
     * The flags are read under the same lock the writers use, so a value set by another thread is
     * seen once that thread has released the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, which every view mask contains. Plain assignment replaces any
            // single-field bits, because 0x40 already covers them.
            _dirtyFlags = 64
        }
        requestRebind()
    }

    // Called when an observed property of the bound model changes
    public override fun j(index: Int, localFieldId: Int, obj: Any?): Boolean {
        // Only observable index 0 leads to onChangeProduct. A non-null obj of another type makes
        // the cast throw, while null passes through.
        when (index) {
            0 -> {
                return onChangeProduct(
                    localFieldId,
                    obj as ProductCardDataModel?
                )
            }

            else -> return false
        }
    }

    /**
     * Field ids 0, 4, 29, 28, 5 and 6 map to bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20. handled is
     * never set to true, so any other id returns false and leaves _dirtyFlags unchanged.
     */
    private fun onChangeProduct(fieldId: Int, product: ProductCardDataModel?): Boolean {
        var handled = false
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 4) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true

        } else if (fieldId == 29) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true

        } else if (fieldId == 28) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 5) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 6) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
            }
            return true
        }
        return handled
    }

    /**
     * The nine views are passed to the superclass in this exact order. Several of them share the
     * TextView type, so swapping two of them would still compile but would bind text to the wrong
     * view.
     */
    constructor(
        root:View ,
        addButton:ButtonProduct ,
        wishlistButton: ButtonWishlist,
        productImageView:ImageView,
        brandView: TextView,
        nameView: TextView,
        productPriceView:TextView, oldPriceView:TextView ,badgeView:TextView) : super(root, addButton, wishlistButton, productImageView, brandView, nameView, productPriceView, oldPriceView, badgeView)

}
