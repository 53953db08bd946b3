package Ba

import app.shop.product.ProductDetails
import com.elvalin.mothership.model.ProductPreview

/** The product-preview list mapper (a ListMapper over one preview mapper) under the name the product repository uses. */
typealias ProductMapper = mapping.ListMapper<ProductPreview, ProductDetails>

/** The backend error model under the name the product repository uses. */
typealias ErrorInfo = api.ApiError
