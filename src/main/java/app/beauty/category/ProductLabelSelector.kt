/*
 * Supplies the grouping label that the shared result mapper needs. A labelKind of 0 groups by
 * product category, falling back to shade; any other value groups by product title.
 */
package app.beauty.category

import android.content.IntentFilter
import com.elvalin.mothership.model.VallaTixCategoryResult

/**
 * Base kind 0 builds the product mapper and list mapper that grouping casts primary and secondary
 * to; the members below are never called for this role.
 */
class ProductLabelSelector(val labelKind: Int) :
    ResultMapperBase(0) {
    override fun label(result: VallaTixCategoryResult): String? =
        when (labelKind) {
            0 -> result.productCategory ?: result.productShade
            else -> result.product?.title
        }

    // The shared base also declares members that this selector does not use.
    override fun createFilter(): IntentFilter = throw UnsupportedOperationException()

    override fun count(): Int = throw UnsupportedOperationException()

    override fun loadIdArray(index: Int): IntArray? = throw UnsupportedOperationException()

    override fun buildIdArray(index: Int): IntArray? = throw UnsupportedOperationException()

    override fun onChange() {
        throw UnsupportedOperationException()
    }
}
