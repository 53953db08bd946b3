package app.shop.product;

/**
 * The common type of the shop's product models (product details, listings with images, basket
 * options), as carousels and listing cells hold them.
 */
public abstract class BaseModel {
}
