// Stands in for Algolia's Kotlin client models (com.algolia.client.model.search, stubs there) under
// the names the in-tree client (search.SearchClient) and its serializers call them by: one class,
// two names. The serializer values name the model's own serializer where the in-tree serializers
// name an object of their own.
package app.search.serializers

import com.algolia.client.model.search.RenderingContent
import com.algolia.client.model.search.SemanticSearch
import kotlinx.serialization.KSerializer

typealias SearchForHits = com.algolia.client.model.search.SearchForHits
typealias SearchForFacets = com.algolia.client.model.search.SearchForFacets
typealias SearchParamsObject = com.algolia.client.model.search.SearchParamsObject
typealias SearchParamsInfo = com.algolia.client.model.search.SearchParams
typealias SearchResponseInfo = com.algolia.client.model.search.SearchResponse
typealias MultipleQueriesRequest = com.algolia.client.model.search.SearchMethodParams
typealias MultipleQueriesResponse = com.algolia.client.model.search.SearchResponses
typealias InsideBoundingBoxStringValue = com.algolia.client.model.search.InsideBoundingBox.StringValue

typealias ConfigDataSource = com.algolia.client.model.search.FacetFilters
typealias ClickAnalyticsSetting = com.algolia.client.model.search.OptionalFilters
typealias AnalyticsSetting = com.algolia.client.model.search.NumericFilters
typealias TagFilters = com.algolia.client.model.search.TagFilters
typealias AroundLatLng = com.algolia.client.model.search.AroundRadius
typealias DependencyKey = com.algolia.client.model.search.AroundPrecision
typealias Value = com.algolia.client.model.search.InsideBoundingBox
typealias QueryLanguageSetting = com.algolia.client.model.search.TypoTolerance
typealias AdvancedSyntaxFeatures = com.algolia.client.model.search.IgnorePlurals
typealias RenderingContentSetting = com.algolia.client.model.search.RemoveStopWords
typealias Analytics = com.algolia.client.model.search.QueryType
typealias SortFacetValuesSetting = com.algolia.client.model.search.RemoveWordsIfNoResults
typealias NullValue = com.algolia.client.model.search.Mode
typealias Ranking = com.algolia.client.model.search.SemanticSearch
typealias MinProximitySetting = com.algolia.client.model.search.OptionalWords
typealias ParamsPart = com.algolia.client.model.search.ExactOnSingleWordQuery
typealias FacetValuesSort = com.algolia.client.model.search.Distinct
typealias HighlightSetting = com.algolia.client.model.search.RenderingContent
typealias Page = com.algolia.client.model.search.ReRankingApplyFilter
typealias Type2 = com.algolia.client.model.search.SearchTypeDefault
typealias SearchForFacetsType = com.algolia.client.model.search.SearchTypeFacet
typealias SearchLanguageCode = com.algolia.client.model.search.SupportedLanguage
typealias SortReplica = String
typealias ArgLowByAndArgHighNearAndArgHighByAndArgLowNear = List<Double>

/** The "one of" value types that have a plain-string variant ([StringValue]). */
interface SearchValue

val AnalyticsTagSerializer: KSerializer<SemanticSearch> = SemanticSearch.serializer()
val ParamsItemNumberValueSerializer: KSerializer<SemanticSearch> = SemanticSearch.serializer()
val RankingInfoSerializer: KSerializer<RenderingContent> = RenderingContent.serializer()
val ItemDeltaUpdateActionSerializer: KSerializer<RenderingContent> = RenderingContent.serializer()
