package toggles

import android.view.View
import category.CategoryItemView
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.magic.shop.presentation.view.productCategory.MenuProductCategory
import identity.AppIdentityProvider

/**
 * Click listener of the category menu's chips (kind 16, target the menu): the clicked chip
 * toggles, every other chip of the menu is unchecked, and the menu's toggle listener hears the
 * category and its new state.
 */
class CheckedChangeCallbacks(val kind: Int, val target: Any?) : AppIdentityProvider {
    override fun onClick(view: View, item: Any?) {
        val menu = target as MenuProductCategory
        val chip = view as CategoryItemView
        for (other in menu.items.values) {
            if (other !== chip) other.isChecked = false
        }
        chip.toggle()
        menu.toggleListener?.onToggle(item as ProductCategoriesDataModel, chip.isChecked)
    }
}
