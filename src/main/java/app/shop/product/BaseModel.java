package app.shop.product;

/**
 * The common type of the shop's product models (product details, listings with images, basket
 * options), as carousels and listing cells hold them.
 */
public abstract class BaseModel {

    /** The model's feed flags; the shop's product models carry none ({@link FsItem#NONE}). */
    public FsItem getFsItem() {
        return FsItem.NONE;
    }

    /** The variant this model sells (product models answer with their code), or null for none. */
    public String getShopifyVariantId() {
        return null;
    }
}
