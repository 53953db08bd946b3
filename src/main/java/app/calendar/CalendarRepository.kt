package app.calendar

import api.ApiError
import app.api2.ApiResponse
import app.api2.Data
import app.api2.EmptyEvent
import app.api2.NetworkError
import app.calendar.cards.ContentItem
import app.content.CardData
import app.content.CardEmpty
import app.content.CardError
import app.content.CardResult
import app.content.CardsData
import app.content.CardsEmpty
import app.content.CardsError
import app.content.CardsResult
import app.content.ContentDataSource
import app.gifs.api.FetchGifsByCategory
import app.gifs.api.FetchGifsByTag
import app.gifs.api.FetchGifsFiltered
import app.gifs.api.FetchTrendingSensations
import app.gifs.api.GifApiClients
import app.gifs.api.SearchGifsPaged
import app.gifs.api.SearchGifsWithQuery
import app.mapper.Mapper
import app.mothership.CalendarDataSource
import com.elvalin.mothership.model.FeedItem
import com.elvalin.mothership.model.LatestCalendarFeed
import com.elvalin.mothership.model.UpcomingCalendarFeed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The calendar feeds: the latest feed, the upcoming feed (its date sections flattened in order)
 * and the viral-sensations ("trending sensations") feed, and one item of each by id. Calls go
 * through the calendar data source's api clients on [ioDispatcher]; each feed item becomes a card
 * through the data source's item mapper.
 */
class CalendarRepository(
    private val calendarDataSource: CalendarDataSource,
    val contentDataSource: ContentDataSource,
    val ioDispatcher: CoroutineDispatcher,
) {
    private val clients: GifApiClients get() = calendarDataSource.api.value as GifApiClients

    @Suppress("UNCHECKED_CAST")
    private val itemMapper: Mapper<FeedItem, ContentItem?>
        get() = calendarDataSource.itemMapper as Mapper<FeedItem, ContentItem?>

    /** The latest feed's cards. */
    fun getCalendarLatest(storeId: String): Flow<CardsResult> = flow {
        emit(toCards(SearchGifsPaged(clients, storeId).execute()) { (it as LatestCalendarFeed).items })
    }.flowOn(ioDispatcher)

    /**
     * The upcoming feed's cards, section by section; each card carries its section (the day as
     * DateCalendarSection, or the titled group), which the date strip and the day headers read.
     */
    fun getCalendarUpcoming(storeId: String): Flow<CardsResult> = flow {
        val response = FetchGifsByTag(clients, storeId).execute()
        val sections = ((response as? Data<*>)?.data as UpcomingCalendarFeed?)?.sections
        emit(if (sections == null) toCards(response) { null } else {
            val cards = sections.flatMap { section ->
                val day = app.feed.mapper.FeedSectionMapper().map(section)
                section.items.orEmpty().map { item -> itemMapper.map(item)?.also { it.details = day } }
            }
            if (cards.isEmpty()) CardsEmpty else CardsData(cards)
        })
    }.flowOn(ioDispatcher)

    /** The viral-sensations feed's cards. */
    fun getCalendarViralSensations(storeId: String): Flow<CardsResult> = flow {
        emit(toCards(SearchGifsWithQuery(clients, storeId, VIRAL_SENSATIONS).execute()) {
            (it as LatestCalendarFeed).items
        })
    }.flowOn(ioDispatcher)

    /** One item of the latest feed. */
    suspend fun getCalendarLatestItem(storeId: String, id: String): CardResult = withContext(ioDispatcher) {
        toCard(FetchGifsByCategory(clients, storeId, id).execute())
    }

    /** One item of the upcoming feed. */
    suspend fun getCalendarUpcomingItem(storeId: String, id: String): CardResult = withContext(ioDispatcher) {
        toCard(FetchGifsFiltered(clients, storeId, id).execute())
    }

    /** One item of the viral-sensations feed. */
    suspend fun getCalendarViralSensationsItem(storeId: String, id: String): CardResult =
        withContext(ioDispatcher) { toCard(FetchTrendingSensations(clients, storeId, id).execute()) }

    private fun toCard(response: ApiResponse): CardResult = when (response) {
        is Data<*> -> CardData(itemMapper.map(response.data as FeedItem))
        is EmptyEvent -> CardEmpty
        is app.api2.Error -> CardError(response.error)
        is NetworkError -> CardError(ApiError(message = response.message))
        else -> CardError(ApiError(message = response.toString()))
    }

    private inline fun toCards(response: ApiResponse, items: (Any?) -> List<FeedItem>?): CardsResult =
        when (response) {
            is Data<*> -> {
                val cards = items(response.data)?.map { itemMapper.map(it) }
                if (cards.isNullOrEmpty()) CardsEmpty else CardsData(cards)
            }
            is EmptyEvent -> CardsEmpty
            is app.api2.Error -> CardsError(response.error)
            is NetworkError -> CardsError(ApiError(message = response.message))
            else -> CardsError(ApiError(message = response.toString()))
        }

    private companion object {
        /** The viral-sensations feed's name (the path encodes the space). */
        const val VIRAL_SENSATIONS = "trending sensations"
    }

    /** The store's upcoming masterclass (the app's destinations), as the backend answers. */
    suspend fun getUpcomingMasterclass(storeId: String): ApiResponse =
        app.gifs.api.FetchGifsFromSource(clients, storeId, "App").execute()

    /**
     * The store's themed section [id] as theme settings: its identifier and mapped theme,
     * ThemeNotSet when the section has no theme or the answer is empty, else the request's Error.
     */
    suspend fun fetchThemeSettings(storeId: String, id: String): app.content.ThemeState =
        when (val response = app.gifs.api.FetchGifById(clients, storeId, id).execute()) {
            is Data<*> -> {
                val section = response.data as com.elvalin.mothership.model.ThemedSection
                val theme = section.theme
                if (theme == null) app.content.ThemeNotSet
                else app.content.ThemeSuccess(section.identifier, app.mapping.ThemeMapper().map(theme))
            }
            is EmptyEvent -> app.content.ThemeNotSet
            is app.api2.Error -> app.content.Error(response.error)
            is NetworkError -> app.content.Error(ApiError(message = response.message))
            else -> app.content.Error(ApiError(message = response.toString()))
        }
}
