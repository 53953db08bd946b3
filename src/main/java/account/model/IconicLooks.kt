/*
 * Holds a look and its components; lazyValue is a copy without components that have hideNotifyMe
 * set or a null shopifyVariantId.
 */
package account.model

import app.shop.product.BaseModel

data class IconicLooks(
    val iconicLook: BaseModel?,
    val components: List<BaseModel>?,
) {
    val lazyValue = lazy {
        components?.filterNot { it.fsItem.hideNotifyMe || it.shopifyVariantId == null }.let {
            copy(components = it)
        }
    }
}
