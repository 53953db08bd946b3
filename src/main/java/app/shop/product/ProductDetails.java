package app.shop.product;

import com.elvalin.common.domain.content.ThemeData;
import com.elvalin.common.domain.shop.product.ProductAvailability;
import com.elvalin.common.domain.shop.product.ProductPrice;

/**
 * Read-only getters. getInStock returns a boxed Boolean rather than a primitive, so
 * implementations may return null.
 */
public abstract class ProductDetails extends BaseModel {
    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getImageUrl();

    public abstract ProductPrice getPrice();

    public abstract String getBrand();

    public abstract ThemeData getTheme();

    public abstract String getCode();

    public abstract Boolean getInStock();

    public abstract ProductAvailability getAvailability();
}
