package app.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import category.CategoryAnalyticsTracker
import com.elvalin.magic.shop.data.ProductCategoriesDataModel

/**
 * A product category tile (the composable ComposeLambdaWrapper's kind 7 re-runs): the category's
 * title, its image's alt text as the description; a tap hands the category to [onClick] and then
 * tracks "content.select" through [tracker] (as DispatchedActionThunk kind 7 and CategoryItemView do).
 */
@Composable
fun ProductCategoryItem(
    modifier: Modifier?,
    category: ProductCategoriesDataModel,
    onClick: Function1<*, *>?,
    tracker: CategoryAnalyticsTracker?,
    composer: Composer?,
    changed: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val click = onClick as Function1<Any?, Any?>?
    Column(
        modifier = (modifier ?: Modifier)
            .clickable {
                click?.invoke(category)
                tracker?.trackEvent("content.select")
            }
            .semantics { category.image?.alt?.let { contentDescription = it } }
    ) {
        Text(text = category.title)
    }
}
