package category

import com.elvalin.magic.shop.data.ProductCategoriesDataModel

/**
 * Listens to the category menu's chips (MenuProductCategory keeps one, set through
 * setToggleItemClickListener); the menu's items are toggled through their own check listeners.
 */
fun interface ToggleListener {
    /** A chip of the menu was clicked: its category and whether it is checked now. */
    fun onToggle(category: ProductCategoriesDataModel, checked: Boolean)
}
