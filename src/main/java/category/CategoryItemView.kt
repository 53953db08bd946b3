/*
 * Checkable category row view. A click passes the bound item to onClickListener and then logs a
 * select event; the checked flag is only stored.
 */
package category

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import formatting.CategoryFormatter
import identity.AppIdentityProvider

class CategoryItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), Checkable {
    lateinit var itemData: ProductCategoriesDataModel

    lateinit var onClickListener: AppIdentityProvider

    var categoryFormatter: CategoryFormatter? = null

    var analyticsTracker: CategoryAnalyticsTracker? = null

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(value: Boolean) {
        if (checked != value) {
            checked = value
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * itemData and onClickListener must be assigned before a click, or the lateinit access throws.
     * The tracker is optional, and the event is skipped when it is null.
     */
    override fun performClick(): Boolean {
        onClickListener.onClick(this, itemData)
        analyticsTracker?.trackEvent("content.select")
        return super.performClick()
    }

}
