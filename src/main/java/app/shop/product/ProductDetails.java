/*
 * Abstract product-detail model that adds a theme accessor to the fields inherited from
 * ProductDetailsFields.
 */
package app.shop.product;

import com.elvalin.common.domain.content.ThemeData;
import com.elvalin.common.domain.shop.product.ProductAvailability;
import com.elvalin.common.domain.shop.product.ProductPrice;

public abstract class ProductDetails extends ProductDetailsFields {
    public abstract ThemeData getTheme();

}
