/*
 * Maps a preview type, plus any virtual service details, to the app's ProductType; each result
 * keeps the raw type value. Types not listed fall back to Simple.
 */
package app.mothership.switchmaps

import app.products.ProductType
import com.elvalin.common.domain.shop.product.Complex
import com.elvalin.common.domain.shop.product.GiftCard
import com.elvalin.common.domain.shop.product.Kit
import com.elvalin.common.domain.shop.product.Simple
import com.elvalin.common.domain.shop.product.Virtual
import com.elvalin.common.domain.shop.product.VirtualServiceInfo
import com.elvalin.mothership.model.ProductPreview
import mapping.Mapper

class ProductTypeMapper : Mapper<Any, Any> {

    private val virtualServiceMapper by lazy { VirtualServiceInfoMapper() }

    fun toProductType(value: ProductTypeWrapper): ProductType = with(value) {
        when (type) {
            ProductPreview.Type.GIFT_CARD ->
                GiftCard(type.value)

            ProductPreview.Type.SIMPLE_BUNDLE ->
                Kit(type.value)

            // Complex and customisable bundles both become Complex.
            ProductPreview.Type.COMPLEX_BUNDLE,
            ProductPreview.Type.CUSTOMISABLE_BUNDLE ->
                Complex(type.value)

            // Only virtual services carry details; null details give Virtual with null info. The
            // lazy mapper is created on first use.
            ProductPreview.Type.VIRTUAL_SERVICE ->
                Virtual(
                    type.value,
                    virtualServiceDetails?.let { virtualServiceMapper.invoke(it) as VirtualServiceInfo }
                )

            else ->
                Simple(type.value)
        }
    }

    override fun invoke(p1: Any): Any {
        return toProductType(p1 as ProductTypeWrapper)
    }
}
