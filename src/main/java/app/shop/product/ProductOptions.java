/*
 * Abstract product option model that exposes a quantity, a sold-out flag and an HrefData tag.
 */
package app.shop.product;

import com.elvalin.utils.magic.HrefData;

public abstract class ProductOptions extends BaseModel {
    public abstract int getQuantity();
    public abstract boolean isSoldOut();

    public abstract HrefData getTag();
}
