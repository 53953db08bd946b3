/*
 * Abstract listing model that adds nothing to what ProductListingFields declares.
 */
package app.shop.product;

import java.util.List;

public abstract class ProductListing2 extends ProductListingFields {
}
