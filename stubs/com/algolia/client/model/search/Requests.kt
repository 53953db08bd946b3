// Stands in for the request and response models of Algolia's Kotlin client
// (com.algolia.client.model.search), not served here: the multi-query body, the single-index
// parameters, the responses with their hits, and the rendering content the app reads facet
// orderings from. The "one of" types are written and read by their content, as the client does.
package com.algolia.client.model.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** One request of a multi-query call: [SearchForHits] or [SearchForFacets]. */
@Serializable(with = SearchQuerySerializer::class)
sealed interface SearchQuery

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object SearchQuerySerializer : KSerializer<SearchQuery> {
    override val descriptor: SerialDescriptor = SerialDescriptor("com.algolia.client.model.search.SearchQuery", JsonObject.serializer().descriptor)
    override fun serialize(encoder: Encoder, value: SearchQuery) = when (value) {
        is SearchForHits -> encoder.encodeSerializableValue(SearchForHits.serializer(), value)
        is SearchForFacets -> encoder.encodeSerializableValue(SearchForFacets.serializer(), value)
    }
    override fun deserialize(decoder: Decoder): SearchQuery {
        val json = decoder as JsonDecoder
        val element = json.decodeJsonElement()
        val type = (element.jsonObject["type"] as? JsonPrimitive)?.contentOrNull
        return if (type == "facet") json.json.decodeFromJsonElement(SearchForFacets.serializer(), element)
        else json.json.decodeFromJsonElement(SearchForHits.serializer(), element)
    }
}

/** Parameters of a single-index search: [SearchParamsObject] or [SearchParamsString]. */
@Serializable(with = SearchParamsSerializer::class)
sealed interface SearchParams

/** Parameters as one URL-encoded string. */
@Serializable
class SearchParamsString(val params: String? = null) : SearchParams

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object SearchParamsSerializer : KSerializer<SearchParams> {
    override val descriptor: SerialDescriptor = SerialDescriptor("com.algolia.client.model.search.SearchParams", JsonObject.serializer().descriptor)
    override fun serialize(encoder: Encoder, value: SearchParams) = when (value) {
        is SearchParamsObject -> encoder.encodeSerializableValue(SearchParamsObject.serializer(), value)
        is SearchParamsString -> encoder.encodeSerializableValue(SearchParamsString.serializer(), value)
    }
    override fun deserialize(decoder: Decoder): SearchParams {
        val json = decoder as JsonDecoder
        val element = json.decodeJsonElement().jsonObject
        return if (element.keys == setOf("params")) json.json.decodeFromJsonElement(SearchParamsString.serializer(), element)
        else json.json.decodeFromJsonElement(SearchParamsObject.serializer(), element)
    }
}

@Serializable
enum class SearchStrategy {
    @SerialName("none") None,
    @SerialName("stopIfEnoughMatches") StopIfEnoughMatches,
}

/** The body of POST /1/indexes/{star}/queries. */
@Serializable
class SearchMethodParams(val requests: List<SearchQuery>, val strategy: SearchStrategy? = null)

/** The answer to a multi-query call, one result per request in order. */
@Serializable
class SearchResponses(val results: List<SearchResult>)

/** One result of a multi-query call: [SearchResponse] (hits) or [SearchForFacetValuesResponse]. */
@Serializable(with = SearchResultSerializer::class)
sealed interface SearchResult

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object SearchResultSerializer : KSerializer<SearchResult> {
    override val descriptor: SerialDescriptor = SerialDescriptor("com.algolia.client.model.search.SearchResult", JsonObject.serializer().descriptor)
    override fun serialize(encoder: Encoder, value: SearchResult) = when (value) {
        is SearchResponse -> encoder.encodeSerializableValue(SearchResponse.serializer(), value)
        is SearchForFacetValuesResponse -> encoder.encodeSerializableValue(SearchForFacetValuesResponse.serializer(), value)
    }
    override fun deserialize(decoder: Decoder): SearchResult {
        val json = decoder as JsonDecoder
        val element = json.decodeJsonElement().jsonObject
        return when {
            "hits" in element -> json.json.decodeFromJsonElement(SearchResponse.serializer(), element)
            "facetHits" in element -> json.json.decodeFromJsonElement(SearchForFacetValuesResponse.serializer(), element)
            else -> throw SerializationException("Unknown search result: ${element.keys}")
        }
    }
}

/** The hits of one search. */
@Serializable
class SearchResponse(
    val hits: List<Hit>,
    val query: String = "",
    val params: String = "",
    val page: Int? = null,
    val nbHits: Int? = null,
    val nbPages: Int? = null,
    val hitsPerPage: Int? = null,
    val processingTimeMS: Int? = null,
    val exhaustiveNbHits: Boolean? = null,
    val exhaustive: Exhaustive? = null,
    val facets: Map<String, Map<String, Int>>? = null,
    @SerialName("facets_stats") val facetsStats: Map<String, FacetStats>? = null,
    val index: String? = null,
    val queryID: String? = null,
    val message: String? = null,
    val redirect: Redirect? = null,
    val renderingContent: RenderingContent? = null,
    val userData: JsonElement? = null,
) : SearchResult

/** The facet values of one facet search. */
@Serializable
class SearchForFacetValuesResponse(
    val facetHits: List<FacetHits>,
    val exhaustiveFacetsCount: Boolean = false,
    val processingTimeMS: Int? = null,
) : SearchResult

@Serializable
class FacetHits(val value: String, val highlighted: String = "", val count: Int)

/** The body of POST /1/indexes/{index}/facets/{facet}/query. */
@Serializable
class SearchForFacetValuesRequest(val params: String? = null, val facetQuery: String? = null, val maxFacetHits: Int? = null)

/** A record found: its objectID, the match details, and every attribute of the record. */
@Serializable(with = HitSerializer::class)
class Hit(
    val objectID: String,
    val highlightResult: Map<String, HighlightResult>? = null,
    val snippetResult: Map<String, SnippetResult>? = null,
    val rankingInfo: RankingInfo? = null,
    val distinctSeqID: Int? = null,
    val additionalProperties: Map<String, JsonElement>? = null,
)

/** Writes a hit as one flat JSON object, as the search API sends it. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object HitSerializer : KSerializer<Hit> {
    override val descriptor: SerialDescriptor = SerialDescriptor("com.algolia.client.model.search.Hit", JsonObject.serializer().descriptor)
    private val known = setOf("objectID", "_highlightResult", "_snippetResult", "_rankingInfo", "_distinctSeqID")

    override fun deserialize(decoder: Decoder): Hit {
        val input = decoder as JsonDecoder
        val tree = input.decodeJsonElement().jsonObject
        val json = input.json
        return Hit(
            objectID = (tree["objectID"] as? JsonPrimitive)?.contentOrNull ?: throw SerializationException("Hit without objectID"),
            highlightResult = tree["_highlightResult"]?.let { json.decodeFromJsonElement(MapSerializer(String.serializer(), HighlightResult.serializer()), it) },
            snippetResult = tree["_snippetResult"]?.let { json.decodeFromJsonElement(MapSerializer(String.serializer(), SnippetResult.serializer()), it) },
            rankingInfo = tree["_rankingInfo"]?.let { json.decodeFromJsonElement(RankingInfo.serializer(), it) },
            distinctSeqID = (tree["_distinctSeqID"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull(),
            additionalProperties = tree.filterKeys { it !in known },
        )
    }

    override fun serialize(encoder: Encoder, value: Hit) {
        val output = encoder as JsonEncoder
        val json = output.json
        val tree = LinkedHashMap<String, JsonElement>()
        tree["objectID"] = JsonPrimitive(value.objectID)
        value.additionalProperties?.let { tree.putAll(it) }
        value.highlightResult?.let { tree["_highlightResult"] = json.encodeToJsonElement(MapSerializer(String.serializer(), HighlightResult.serializer()), it) }
        value.snippetResult?.let { tree["_snippetResult"] = json.encodeToJsonElement(MapSerializer(String.serializer(), SnippetResult.serializer()), it) }
        value.rankingInfo?.let { tree["_rankingInfo"] = json.encodeToJsonElement(RankingInfo.serializer(), it) }
        value.distinctSeqID?.let { tree["_distinctSeqID"] = JsonPrimitive(it) }
        output.encodeJsonElement(JsonObject(tree))
    }
}

@Serializable(with = HighlightResult.Serializer::class)
class HighlightResult(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<HighlightResult>("HighlightResult", ::HighlightResult)
}

@Serializable(with = SnippetResult.Serializer::class)
class SnippetResult(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<SnippetResult>("SnippetResult", ::SnippetResult)
}

/**
 * Kept as raw JSON, unlike the Algolia client's RankingInfo, a class with typed fields such as
 * nbTypos and geoDistance, which are not parsed here.
 */
@Serializable(with = RankingInfo.Serializer::class)
class RankingInfo(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<RankingInfo>("RankingInfo", ::RankingInfo)
}

@Serializable(with = Redirect.Serializer::class)
class Redirect(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<Redirect>("Redirect", ::Redirect)
}

@Serializable
class Exhaustive(
    val facetsCount: Boolean? = null,
    val facetValues: Boolean? = null,
    val nbHits: Boolean? = null,
    val rulesMatch: Boolean? = null,
    val typo: Boolean? = null,
)

@Serializable
class FacetStats(val min: Double? = null, val max: Double? = null, val avg: Double? = null, val sum: Double? = null)

/** How a result page is to be shown: the facet ordering among others. */
@Serializable
class RenderingContent(
    val facetOrdering: FacetOrdering? = null,
    val redirect: JsonElement? = null,
    val widgets: JsonElement? = null,
)

@Serializable
class FacetOrdering(val facets: Facets? = null, val values: Map<String, Value>? = null)

/** The order of the facets themselves. */
@Serializable
class Facets(val order: List<String>? = null)

/** The order of one facet's values. */
@Serializable
class Value(val order: List<String>? = null, val sortRemainingBy: String? = null, val hide: List<String>? = null)
