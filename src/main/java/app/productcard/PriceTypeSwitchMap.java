/*
 * Builds, once when the class loads, an array indexed by PriceType ordinal. STANDARD maps to 1,
 * FREE to 2, UPDATED to 3, PRICE_RANGE to 4 and UNKNOWN to 5, and any other constant stays 0.
 */
package app.productcard;

import com.elvalin.common.domain.shop.product.ProductPrice;

// Ordinal lookup table for switches over ProductPrice.PriceType.
public abstract class PriceTypeSwitchMap {
    public static final int[] $SwitchMap$ProductPrice$PriceType;

    static {
        int[] iArr = new int[ProductPrice.PriceType.values().length];
        // Each constant has its own try, so one that is absent at run time leaves only its own
        // slot at 0.
        try {
            iArr[ProductPrice.PriceType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductPrice.PriceType.FREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductPrice.PriceType.UPDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductPrice.PriceType.PRICE_RANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductPrice.PriceType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ProductPrice$PriceType = iArr;
    }
}
