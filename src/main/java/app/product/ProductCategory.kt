/*
 * Holds a product category's title, link target and image, each optional.
 */
package app.product

import com.elvalin.common.domain.ImageData
import com.elvalin.utils.magic.HrefTarget

data class ProductCategory(val title: String?, val href: HrefTarget?, val imageData: ImageData?)
