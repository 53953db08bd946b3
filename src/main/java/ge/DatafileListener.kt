package ge

import app.mothership.switchmaps.SingleProductMapper
import app.result.ProductsResult
import com.elvalin.mothership.model.ProductPreview
import mapping.ListMapper
import shop.page.result.ListResult
import shop.page.result.ListSuccess

/**
 * The product repository's search-result mapper (code 28): a found product list becomes a
 * [ListSuccess] of product cards, the previews the search could not read left out.
 */
class DatafileListener(@JvmField val kind: Int) {
    private val productMapper = ListMapper(SingleProductMapper())

    fun mapQueryResult(data: Any?): ListResult {
        val previews: List<ProductPreview> = (data as ProductsResult).products.filterNotNull()
        return ListSuccess(ArrayList(productMapper.map(previews)))
    }
}
