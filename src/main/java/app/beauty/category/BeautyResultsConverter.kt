/*
 * Converts a results response into category data by passing its result list through a list mapper
 * built over a category mapper.
 */
package app.beauty.category

import categories.CategoryMapper
import app.beauty.CategoriesData
import com.elvalin.mothership.model.VallaTixResults
import mapping.ListMapper
import mapping.Mapper

/** Maps [VallaTixResults] to [CategoriesData]. */
class BeautyResultsConverter : Mapper<VallaTixResults, CategoriesData> {

    val mapper = ListMapper(CategoryMapper(1))

    /**
     * Null results give null categories, not an empty list.
     */
    override fun map(value: VallaTixResults) =
        CategoriesData(categories = value.results?.let(mapper::map))

}
