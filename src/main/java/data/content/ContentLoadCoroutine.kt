package data.content

import api.ApiError
import app.api2.Data
import app.api2.EmptyEvent
import app.api2.Error
import app.api2.NetworkError
import app.api2.ShopApi
import app.content.serialization.ContentData
import app.content.serialization.EmptyResult
import app.content.serialization.ErrorResult
import app.content.serialization.FallbackContentStrategy
import app.content.serialization.ImmediateContentStrategy
import app.content.serialization.LoadResult
import app.enums.QuestionItem
import app.support.MultiRoleHelper
import com.elvalin.mothership.model.ContentPage
import results.PageError
import results.PageLayout

/**
 * Loads content page [slug] in [languageCode] through the repository's content source's api and
 * maps it with the content-page mapper (kind 1, [languageCode] as its locale). A page that cannot
 * be mapped becomes FallbackContentStrategy, a request that never reached the backend
 * ImmediateContentStrategy.
 */
internal suspend fun loadContent(repository: ContentRepository, languageCode: String, slug: String): LoadResult =
    when (val response = (repository.contentDataSource.api.value as ShopApi).getContentPage(slug, languageCode)) {
        is Data<*> -> when (val page = MultiRoleHelper(1).also { it.primary = languageCode }.toPageResult(response.data as ContentPage)) {
            is PageLayout -> ContentData(page.id.toLong(), page.title, page.widgets.filterIsInstance<QuestionItem>())
            is PageError -> FallbackContentStrategy.INSTANCE
            else -> page
        }
        is EmptyEvent -> EmptyResult
        is Error -> ErrorResult(response.error)
        is NetworkError -> ImmediateContentStrategy.INSTANCE
        else -> ErrorResult(ApiError(message = response.toString()))
    }
