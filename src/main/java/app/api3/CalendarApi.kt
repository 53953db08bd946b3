package app.api3

import com.elvalin.mothership.model.FeedItem
import com.elvalin.mothership.model.LatestCalendarFeed
import com.elvalin.mothership.model.ThemedSection
import com.elvalin.mothership.model.UpcomingCalendarFeed
import java.time.OffsetDateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A null max, offset, destinations, from or to is left out of the query string, so the server's
 * defaults apply. Retrofit turns OffsetDateTime values into query text through its string
 * converter, which falls back to toString() and gives ISO-8601 text with an offset. getFeed
 * returns the same LatestCalendarFeed type as getLatestFeed.
 */
interface CalendarApi {
    /** Fetch the latest calendar feed items from the Mothership API */
    @GET("calendar/{storeCode}/latest")
    suspend fun getLatestFeed(
        @Path("storeCode") storeCode: String,
        @Query("max") max: Int?,
        @Query("offset") offset: Int?,
        @Query("destinations") destinations: String?,
    ): Response<LatestCalendarFeed>

    /** Fetch the latest feed item from the Mothership API by its ID */
    @GET("calendar/{storeCode}/latest/{id}")
    suspend fun getLatestFeedItem(
        @Path("storeCode") storeCode: String,
        @Path("id") id: String,
        @Query("destinations") destinations: String?,
    ): Response<FeedItem>

    /** Fetch upcoming items from the Mothership API */
    @GET("calendar/{storeCode}/upcoming")
    suspend fun getUpcomingFeed(
        @Path("storeCode") storeCode: String,
        @Query("from") from: OffsetDateTime?,
        @Query("to") to: OffsetDateTime?,
        @Query("destinations") destinations: String?,
    ): Response<UpcomingCalendarFeed>

    /**
     * Fetch a themed section from the Mothership API by its ID
     *
     * @param storeCode The store code, e.g. GB
     * @param id The themed section ID
     */
    @GET("calendar/{storeCode}/themed_section/{id}")
    suspend fun getThemedSection(
        @Path("storeCode") storeCode: String,
        @Path("id") id: String,
    ): Response<ThemedSection>

    // Get a feed from the Mothership API by name
    @GET("calendar/{storeCode}/feed/{name}")
    suspend fun getFeed(
        @Path("storeCode") storeCode: String,
        @Path("name") name: String,
        @Query("max") max: Int?,
        @Query("offset") offset: Int?,
        @Query("destinations") destinations: String?,
    ): Response<LatestCalendarFeed>

    // Get a feed item from the Mothership API by its ID and feed name
    @GET("calendar/{storeCode}/feed/{name}/{id}")
    suspend fun getFeedItem(
        @Path("storeCode") storeCode: String,
        @Path("name") name: String,
        @Path("id") id: String,
        @Query("destinations") destinations: String?,
    ): Response<FeedItem>

    /**
     * Takes the same from/to window as getUpcomingFeed. Every id and name here is a non-encoded
     * path value, so a slash in it is escaped and never adds a segment.
     */
    @GET("calendar/{storeCode}/upcoming/{id}")
    suspend fun getUpcomingFeedItem(
        @Path("storeCode") storeCode: String,
        @Path("id") id: String,
        @Query("from") from: OffsetDateTime?,
        @Query("to") to: OffsetDateTime?,
        @Query("destinations") destinations: String?,
    ): Response<FeedItem>
}
