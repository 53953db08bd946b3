// The part of app.ui.shared's compiled helpers (the SharedUiUtilsKt facade) whose types still wait to
// come into the build (quiz.ContentWidgetListState, app.shop.search.ProductCardActions).
@file:JvmName("SharedUiUtilsKt")
@file:JvmMultifileClass

package app.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.shop.ProductListingData
import app.shop.search.ProductCardActions
import com.elvalin.magic.R
import shop.landing.ViewAllListener

/**
 * A content page's widgets as a list (the composable ComposeLambdaWrapper kind 6 re-runs; list state,
 * content, modifier, the widgets' callbacks, composer, changed mask): each survey question widget
 * shows its question and answers, a tap on an answer going to [state]'s onAnswerSelected (question
 * code, answer value).
 */
@Composable
fun ContentList(
    listState: app.cards.CardListState,
    content: app.content.serialization.ContentData,
    modifier: Modifier?,
    state: quiz.ContentWidgetListState,
    composer: Composer?,
    changed: Int,
) {
    val questions = content.widgets.filterIsInstance<app.enums.SurveyQuestionWidgetData>()
    LazyColumn(modifier = modifier ?: Modifier, state = listState as LazyListState) {
        items(questions.size) { i ->
            val question = questions[i].question
            Text(text = question.question ?: question.title.orEmpty())
            question.answers.orEmpty().forEach { answer ->
                Text(
                    text = answer.description ?: answer.title ?: answer.answerValue,
                    modifier = Modifier.clickable { state.onAnswerSelected(question.questionCode, answer.answerValue) },
                )
            }
        }
    }
}

/**
 * A product listing's row on the shop landing (the composable ComposableBlock kind 5 re-runs:
 * modifier, card actions, view-all listener, listing, index, composer, changed): the listing's title
 * and subtitle, its products as cards whose tap goes to [actions], and a "view all" that hands the
 * title and slug to [viewAll] (none without one).
 */
@Composable
fun ProductRow(
    modifier: Modifier?,
    actions: ProductCardActions?,
    viewAll: ViewAllListener?,
    listing: ProductListingData,
    index: Int,
    composer: Composer?,
    changed: Int,
) {
    Column(modifier = modifier ?: Modifier) {
        Text(text = listing.title)
        listing.subTitle?.let { Text(text = it) }
        val mapper = app.shop.ProductCardDataMapper(androidx.compose.ui.platform.LocalContext.current)
        mapper.source = com.elvalin.magic.shop.data.Source(listing.title, "carousel", 4)
        for (product in listing.list.orEmpty()) {
            val card = mapper.toProductCardDataModel(product)
            Text(text = card.titleText, modifier = Modifier.testTag("product_card").clickable { actions?.onProductClicked(card) })
        }
        if (viewAll != null) Text(
            text = stringResource(R.string.product_listing_label),
            modifier = Modifier.clickable { viewAll.onViewAllClicked(listing.title, listing.slug) },
        )
    }
}

/** [ProductRow] in the form the listing carousel slot (app.sheet.SheetContent) calls it. */
@Composable
fun ProductCarousel(modifier: Modifier?, actions: ProductCardActions?, viewAll: ViewAllListener?, listing: ProductListingData, index: Int) =
    ProductRow(modifier, actions, viewAll, listing, index, null, 0)
