package links

import app.model.HrefDataFactory
import com.elvalin.utils.magic.HrefData

/** A product's link from the backend's href, under the store code ([HrefDataFactory.createProduct]). */
object HrefMapper {
    fun toProductHref(storeCode: String?, href: String?): HrefData.Product? = HrefDataFactory.createProduct(storeCode, href)
}
