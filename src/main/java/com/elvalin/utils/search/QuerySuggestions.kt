package com.elvalin.utils.search

import com.squareup.moshi.Json

/**
 * One record of a store's query-suggestions index: the suggested query and its rank (lower
 * first), with the popularity and hit count the index keeps.
 */
data class QuerySuggestions(
    @Json(name = "objectID") val objectID: String? = null,
    @Json(name = "query") val query: String? = null,
    @Json(name = "priority") val priority: Int? = null,
    @Json(name = "popularity") val popularity: Int? = null,
    @Json(name = "nb_hits") val nbHits: Int? = null,
)
