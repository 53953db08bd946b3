/*
 * Updates a product carousel item's views from pending-change bits alone: executeBindings never
 * reads a ProductCardModel, so every pass writes the same fixed values. j and onChangeProduct turn
 * property changes on observable index 0 into bits 0x1–0x20, and invalidateAll sets 0x40.
 * executeBindings takes and clears the bits under the lock, then writes to each view group whose
 * mask overlaps the snapshot. With 0x1 or 0x40 set, it hides the wishlist button, container,
 * image, title and five image views, and moves the guideline to 0.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.shop.ProductCardModel
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct
import com.elvalin.magic.view.utils.ButtonWishlist
import com.google.crypto.tink.shaded.protobuf.t0_2

class ProductCarouselItemBinding2 : ProductCarouselItemBinding {
    companion object {
        @JvmField
        val viewIdIndexes:SparseIntArray =  SparseIntArray().apply {
            // Eight key-to-index pairs with indexes 15 through 22, built once when the companion
            // object is initialised.
            put(2131362987, 15)
            put(2131362451, 16)
            put(2131362653, 17)
            put(2131362599, 18)
            put(2131362425, 19)
            put(2131362930, 20)
            put(2131363106, 21)
            put(2131363107, 22)
        }
    }

    /**
     * Pending bits 0x1–0x20 come from onChangeProduct and 0x40 from invalidateAll. All reads and
     * writes go through synchronized(this).
     */
    @JvmField
    var _dirtyFlags:Long = 0L


    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Snapshot and clear happen as one locked step, so a change recorded while this pass runs
        // stays in _dirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }

        var containerVisibility:Int = 0
        var wishlistVisibility:Int = 0
        var titleVisibility:Int = 0
        var quaternaryImageVisibility:Int = 0
        var secondaryImageVisibility:Int = 0
        var thumbnailVisibility:Int = 0
        var quinaryImageVisibility:Int = 0
        var tertiaryImageVisibility:Int = 0

        // 0x7f spans all seven bits this class sets, so nothing is computed when no change is
        // pending.
        if ((0x7fL and dirtyFlags) != 0L) {
            val visibilityFlags = dirtyFlags and 65
            // 65 is 0x41, meaning field 0 or a full refresh. These are also the only bits that
            // apply the visibility values. Because the write block uses the same 0x41 test, every
            // visibility written there is 8 (GONE), and the initial 0 (VISIBLE) values are never
            // applied.
            if ((visibilityFlags) != 0L) {
                if ((visibilityFlags) != 0L) {
                    dirtyFlags = dirtyFlags or 2097152;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 524288;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 2048;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 131072;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 8192;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 512;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 32768;
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    dirtyFlags = dirtyFlags or 128;
                }
                containerVisibility = 8
                quaternaryImageVisibility = 8
                secondaryImageVisibility = 8
                thumbnailVisibility = 8
                quinaryImageVisibility = 8
                tertiaryImageVisibility = 8
                wishlistVisibility = 8
                titleVisibility = 8
            }
            val priceFlags = dirtyFlags and 0x43L
            if ((priceFlags) != 0L && (priceFlags) != 0L) {
                dirtyFlags = dirtyFlags or 8388608
            }
        }
        // The button status is set to null on bit 0x1, 0x10 or 0x40.
        if ((dirtyFlags and 0x51L) != 0L) {
            this.productButton.setButton_status(null)
        }
        // A fixed 0 is passed to setText on bit 0x1, 0x20 or 0x40.
        if ((dirtyFlags and 0x61L) != 0L) {
            this.productButton.setText(0)
        }
        // imageView reuses containerVisibility, so it is always hidden together with the
        // container.
        if ((dirtyFlags and 0x41L) != 0L) {
            this.wishlistButton.setVisibility(wishlistVisibility)
            this.containerView.setVisibility(containerVisibility)
            this.imageView.setVisibility(containerVisibility)

            // Reset the guideline position through its constraint layout params
            val layoutParams = this.guideline.layoutParams as ConstraintLayout.LayoutParams
            // guidePercent is a fraction of the parent from 0.0 to 1.0, so 0.0 puts the guideline
            // at the parent's start or top edge. Assigning layoutParams back is what makes the
            // view lay itself out again with the new value.
            layoutParams.guidePercent = 0.0f
            this.guideline.layoutParams = layoutParams

            // The title is passed null before it is hidden, so hidden title text is never left
            // over from an earlier bind.
            t0_2.B(this.titleView, null)
            this.titleView.setVisibility(titleVisibility)
            this.thumbnailView.setVisibility(thumbnailVisibility)
            this.secondaryImageView.setVisibility(secondaryImageVisibility)
            this.tertiaryImageView.setVisibility(tertiaryImageVisibility)
            this.quaternaryImageView.setVisibility(quaternaryImageVisibility)
            this.quinaryImageView.setVisibility(quinaryImageVisibility)
        }

        // nameView is rewritten on field 28 (0x8), field 0 or a full refresh.
        if ((0x49L and dirtyFlags) != 0L) {
            t0_2.B(this.nameView, null)
        }
        // priceView is the only view this class ever makes VISIBLE. That happens on field 4 (0x2),
        // field 0 or a full refresh.
        if ((0x43L and dirtyFlags) != 0L) {
            t0_2.B(this.priceView, null)
            this.priceView.setVisibility(0)
        }
        // oldPriceView follows field 29 (0x4), field 0 or a full refresh.
        if ((dirtyFlags and 0x45L) != 0L) {
            t0_2.B(this.oldPriceView, null)
        }

    }

    /**
     * The read happens under the lock used by every writer, so pending bits set on another thread
     * are seen once that thread has left its synchronized block.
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
            // 64 is 0x40, which every mask in executeBindings contains, so the next pass writes to
            // every view.
            _dirtyFlags = 64
        }
        requestRebind()
    }

    // Called when an observed property of the bound model changes
    public override fun j(index: Int, localFieldId: Int, obj: Any?): Boolean {
        // Only observable index 0 is forwarded. The cast passes null through but throws for a
        // non-null object that is not a ProductCardModel.
        when (index) {
            0 -> {
                return onChangeProduct(
                    localFieldId,
                    obj as ProductCardModel?
                )
            }

            else -> return false
        }
    }

    /**
     * Each known field id sets one bit and returns true. For example, id 28 sets 0x8, which only
     * the 0x49 mask contains, so the next pass touches only nameView. Unknown ids return false.
     */
    private fun onChangeProduct(fieldId: Int, product: ProductCardModel?): Boolean {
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
     * The sixteen views are passed to the superclass in this fixed order. The many ImageView and
     * TextView parameters of the same type would still compile if reordered, but they would be
     * bound to the wrong slots.
     */
    constructor(
        root:View ,
        productButton:ButtonProduct ,
        wishlistButton:ButtonWishlist ,
        browseWhatsNext: View,
        containerView: View,
        imageView: ImageView,
        guideline: Guideline,
        titleView: TextView,
        thumbnailView: ImageView,
        secondaryImageView: ImageView,
        tertiaryImageView: ImageView,
        quaternaryImageView: ImageView,
        quinaryImageView: ImageView,
        name: TextView,
        price: TextView,
        oldPriceView: TextView
    ) : super(root, productButton, wishlistButton, browseWhatsNext, containerView, imageView, guideline, titleView, thumbnailView, secondaryImageView, tertiaryImageView, quaternaryImageView, quinaryImageView, name, price, oldPriceView)

}
