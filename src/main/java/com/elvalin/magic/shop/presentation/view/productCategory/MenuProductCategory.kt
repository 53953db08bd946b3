/*
 * Horizontal category chip menu. Init inflates the category_menu layout into this FrameLayout,
 * looks up the chip container and the horizontal scroll view, builds the view binding from them
 * and hides the scroll view's bars. The toggle listener is only stored here, either through
 * setToggleItemClickListener or by direct assignment.
 */
package com.elvalin.magic.shop.presentation.view.productCategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.c0_2
import app.binding.CategoryMenuBinding
import category.ToggleListener
import com.elvalin.magic.R
import androidx.viewbinding.ViewBindings as ViewFinder
import category.CategoryItemView as MagicCategoryChipItem

class MenuProductCategory(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var toggleListener: ToggleListener? = null
    val items = HashMap<String, MagicCategoryChipItem>()
    val default = c0_2<Any?>()

    /**
     * Assigned only at the end of init. If either child is missing, the constructor throws first,
     * so every built menu has a binding.
     */
    @VisibleForTesting
    var viewBinding: CategoryMenuBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the lookups below can find them.
        inflater.inflate(R.layout.category_menu, this)

        val layoutId: Int =
            R.id.layout_categories
        val layout = ViewFinder.findChildViewById<LinearLayout>(this, layoutId)
        // A missing child fails construction with a NullPointerException that names the resource
        // ID.
        if (layout == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(layoutId)
            )
        } else {
            val scrollViewId: Int =
                R.id.scrollView
            val scrollView = ViewFinder.findChildViewById<HorizontalScrollView>(this, scrollViewId)
            if (scrollView == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(scrollViewId)
                )
            } else {
                viewBinding = CategoryMenuBinding(
                    this,
                    layout,
                    scrollView
                )
                // Only the bars are hidden; the chips can still be scrolled.
                scrollView.isHorizontalScrollBarEnabled = false
                scrollView.isVerticalScrollBarEnabled = false
            }
        }
    }

    fun setToggleItemClickListener(toggleListener: ToggleListener) {
        this.toggleListener = toggleListener
    }
}
