package categories

import app.beauty.CategoryData
import app.beauty.category.ProductLabelSelector
import com.elvalin.mothership.model.VallaTixCategory
import mapping.Mapper

/**
 * Maps one makeup-match result category to [CategoryData]: its name and its products grouped
 * into sub-categories by [ProductLabelSelector] of [labelKind].
 */
class CategoryMapper(labelKind: Int) : Mapper<VallaTixCategory, CategoryData> {
    private val selector = ProductLabelSelector(labelKind)

    override fun map(input: VallaTixCategory): CategoryData =
        CategoryData(input.category, selector.groupByCategory(input.categoryResults))
}
