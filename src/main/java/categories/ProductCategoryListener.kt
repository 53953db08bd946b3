package categories

import category.CategoryItemView
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import identity.AppIdentityProvider

/**
 * Hears a product category chosen in the category list: the clicked item view and the category
 * bound to it. As the item views' click listener it receives their clicks.
 */
interface ProductCategoryListener : AppIdentityProvider {
    fun onProductCategorySelected(itemProductCategory: CategoryItemView, data: ProductCategoriesDataModel)

    override fun onClick(view: android.view.View, item: Any?) {
        onProductCategorySelected(view as CategoryItemView, item as ProductCategoriesDataModel)
    }
}
