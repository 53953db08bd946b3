package com.elvalin.utils.search

import search.SearchClient
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.model.search.FacetFilters
import com.algolia.client.model.search.Hit
import com.algolia.client.model.search.SearchForHits
import com.algolia.client.model.search.SearchMethodParams
import com.algolia.client.model.search.SearchParamsObject
import com.algolia.client.model.search.SearchResponse
import com.algolia.client.model.search.SearchResponses
import com.algolia.client.model.search.TypoTolerance
import kotlinx.serialization.json.Json
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Timeouts are in milliseconds, so 30000 is 30 seconds.
 */
class AlgoliaSearch(
    applicationId: String = "YOUR_APPLICATION_ID",
    apiKey: String = "YOUR_API_KEY",
    readTimeOutMillis: Long = 30000,
    writeTimeOutMillis: Long = 30000
) {

    private val defaultContexts = listOf("app")

    /**
     * Created on first use, in hitsOf.
     */
    private val json by lazy { Json { ignoreUnknownKeys = true } }

    private val client =
        SearchClient(
            applicationId,
            apiKey,
            ClientOptions(
                readTimeout = readTimeOutMillis.toDuration(DurationUnit.MILLISECONDS),
                writeTimeout = writeTimeOutMillis.toDuration(DurationUnit.MILLISECONDS)
            )
        )


    /**
     * To get all values that are available under a specific attribute
     * @param indexName
     * @param attribute
     * @return return list of String containing given attribute values
     */
    suspend fun getAttributeValues(indexName: String, attribute: String): List<String> {
        // Most frequent values come first; the sort is stable, so ties keep the order the server
        // returned.
        return client.searchForFacetValues(indexName = indexName, facetName = attribute).facetHits
            .sortedByDescending { it.count }
            .map { it.value }
    }

    /**
     * To get all values that are available under a specific attribute with specific order
     * @param indexName
     * @param attribute
     * @param contexts
     * @return return list of String containing given attribute values
     * @throws IllegalArgumentException
     */
    suspend fun getAttributeValuesWithOrder(
        indexName: String,
        attribute: String,
        query: String? = null,
        contexts: List<String> = emptyList()
    ): List<String>? {
        var categoryList: List<String>? = null
        // Analytics is off, so this lookup is not recorded. Errors from the query itself still
        // propagate; only the read of the ordering below is guarded.
        val data = performSingleQuery(indexName, query, returnExactMatches = false, contexts = contexts, analytics = false)

        try{
            // A null at any step leaves the result null, so null means no facet ordering is
            // configured for this attribute.
            data.renderingContent?.facetOrdering?.values?.get(attribute)?.order?.let{ categoryList = it}
        }catch(e: Exception){
            // Logged at debug level only; the caller just receives null.
            Timber.d(e, "No data for rendering Content!")
        }
        return categoryList
    }


    /**
     * To retrieve a specific record from an index, you can use its objectID command.
     * If you want to search for this objectID, the best option is to use the Browse feature,
     * because it searches for the exact string without any relevance tuning.
     * @param videoId
     * @param indexName
     * @return return the record as a JSON String
     * @throws IllegalArgumentException
     */
    suspend fun getObject(indexName: String, videoId: String): String {
        return client.getObject(indexName = indexName, objectID = videoId).toString()
    }

    /**
     * To search multiple queries
     * @param indexName
     * @param queries
     * @param contexts
     * @return return list of String containing JSon Data for all search hits
     * @throws IllegalArgumentException
     * @throws Exception
     */
    suspend fun multipleSearch(
        indexName: String,
        queries: List<String>,
        contexts: List<String> = emptyList()
    ): List<String> {

        // This uses 1000 hits per query with typo tolerance off, so only exact matches are
        // returned.
        val data = performMultipleQueries(indexName, queries, contexts, 1000, true)
        // Only hit responses are kept. Hits from all queries are merged into one list, losing
        // which query matched, and a record matching several queries appears more than once.
        return data.results.filterIsInstance<SearchResponse>().flatMap { hitsOf(it) }
    }

    /**
     * To get results of all query passed in string for multiSearch
     * @param indexName
     * @param query
     * @param contexts
     * @param hitPerPage
     * @return return Map<String, List<String>
     * @throws IllegalArgumentException
     * @throws Exception
     */
    suspend fun multipleSearchWithQuery(
        indexName: String,
        query: List<String>,
        contexts: List<String> = emptyList(),
        hitPerPage: Int = 1000
    ): Map<String, List<String>> {
        val data = performMultipleQueries(indexName, query, contexts, hitPerPage)
        // Keys are the query text echoed by each response, so two identical queries collapse into
        // one entry and the later one wins.
        return data.results.filterIsInstance<SearchResponse>().associate {
            it.query to hitsOf(it)
        }
    }

    /**
     * This will search based on query. If query not given that it will return all results.
     * @param indexName
     * @param query
     * @param contexts
     * @param isSelected
     * @return return JSon data List<String>
     * @throws IllegalArgumentException
     * @throws Exception
     */
    suspend fun search(
        indexName: String,
        query: String? = null,
        contexts: List<String> = emptyList(),
        isSelected: Boolean?
    ): List<String> {
        // A null isSelected counts as false; the flag only switches analytics for this query, with
        // no attribute filter.
        return performSingleQueryResults(indexName, query, null, contexts, isSelected == true)
    }

    /**
     * This will search for specific attribute value and return all results
     * @param indexName
     * @param attribute
     * @param attributeValue
     * @param query
     * @param contexts
     * @return return JSon data List<String>
     * @throws IllegalArgumentException
     * @throws Exception
     */
    suspend fun searchForAttribute(
        indexName: String,
        attribute: String,
        attributeValue: String,
        query: String? = null,
        contexts: List<String> = emptyList()
    ): List<String> {
        return performSingleQueryResults(indexName, query, attribute to attributeValue, contexts)
    }

    /**
     * To get record from Algolia of given attribute.
     * @param indexName
     * @param contexts
     * @param sku
     * @return return JSon data List<String>
     * @throws IllegalArgumentException
     * @throws Exception
     */
    suspend fun searchSingleProduct(
        indexName: String,
        sku: String,
        contexts: List<String> = emptyList()
    ): List<String> {
        // The SKU is sent as a full-text query with typo tolerance off, so any record containing
        // that exact text can match, up to 1000 hits.
        return performSingleQuery(
            indexName,
            sku,
            returnExactMatches = true,
            contexts = contexts,
            analytics = false
        ).let(::hitsOf)
    }


    private suspend fun performMultipleQueries(
        indexName: String,
        queries: List<String>,
        contexts: List<String>,
        hitPerPage: Int,
        returnExactMatches: Boolean = false
    ): SearchResponses = try {
        // one request per query, all sent in a single call
        val requests = queries.map { query ->
            SearchForHits(
                indexName = indexName,
                query = query,
                ruleContexts = contexts + defaultContexts,
                hitsPerPage = hitPerPage,
                typoTolerance = if (returnExactMatches) TypoTolerance.of(false) else null
            )
        }
        // All requests go out in a single call instead of one call per query.
        client.multipleQueries(SearchMethodParams(requests = requests))
    } catch (e: Exception) {
        // This only logs; the exception is rethrown, so callers still see the failure.
        Timber.e(e, "Exception found")
        throw e
    }

    private suspend fun performSingleQuery(
        indexName: String,
        query: String? = null,
        hitsPerPage: Int = 1000,
        attributePair: Pair<String, String>? = null,
        returnExactMatches: Boolean = false,
        contexts: List<String> = emptyList(),
        analytics: Boolean? = null
    ): SearchResponse = try {
        // The "app" context is always appended, so rules for it always apply; a caller passing
        // "app" sends it twice.
        val finalContexts = contexts + defaultContexts
        // One facet filter in "attribute:value" form; with no pair the query is unfiltered.
        val filters = attributePair?.let { (attr, value) -> FacetFilters.of("$attr:$value") }

        /* Build a SearchParamsObject in one shot and fire the request */
        client.searchSingleIndex(
            indexName,
            SearchParamsObject(
                query = query,
                facetFilters = filters,
                ruleContexts = finalContexts,
                analytics = analytics,
                hitsPerPage = hitsPerPage,
                typoTolerance = if (returnExactMatches) TypoTolerance.of(false) else null
            )
        )
    } catch (e: Exception) {
        Timber.e(e, "Exception found")
        throw e
    }

    /** Same as [performSingleQuery] but only returns list of *hits*.  */
    private suspend fun performSingleQueryResults(
        indexName: String,
        query: String? = null,
        attributePair: Pair<String, String>? = null,
        contexts: List<String> = emptyList(),
        analytics: Boolean? = null
    ): List<String> = performSingleQuery(
        indexName,
        query,
        attributePair = attributePair,
        contexts = contexts,
        analytics = analytics
    ).let(::hitsOf)

    /** Converts raw search‑result hits to JSon strings in one call.  */
    private fun hitsOf(single: SearchResponse): List<String> = single.hits.map { json.encodeToString(Hit.serializer(), it) }

    companion object {
        /** The hits' JSON settings (the json above is built with them): unknown keys are skipped. */
        fun configureJson(builder: kotlinx.serialization.json.JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }

        /** A Json with the hits' settings (the compiled lazy initializer's name). */
        fun createLazyValue(): kotlinx.serialization.json.Json = kotlinx.serialization.json.Json { configureJson(this) }
    }
}
