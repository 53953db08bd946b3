/*
 * Keeps only the LinearLayout container of a product category menu; the MenuProductCategory root
 * and the HorizontalScrollView passed to the constructor are not stored.
 */
package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elvalin.magic.shop.presentation.view.productCategory.MenuProductCategory;

public final class CategoryMenuBinding {

    public final LinearLayout container;

    public CategoryMenuBinding(MenuProductCategory rootView,
        LinearLayout container, HorizontalScrollView scrollView) {
        this.container = container;
    }
}
