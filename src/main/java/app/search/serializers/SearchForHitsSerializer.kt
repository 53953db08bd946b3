// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts SearchForHits to and from a structure of 78 indexed elements. The descriptor fixes each
 * element's name and index, childSerializers gives one serializer per index, and deserialize and
 * serialize address elements by those same indices. All four must agree position by position:
 * inserting an element means shifting every later index in the descriptor, the array, the decode
 * branches, the mask bits and the encode calls. Reading records which elements arrived in three
 * Int masks; writing skips null optional elements unless the format asks for defaults.
 */
@OptIn(InternalSerializationApi::class)
object SearchForHitsSerializer : GeneratedSerializer<SearchForHits> {

    
    /**
     * The order of the addElement calls is the index table: indexName is 0, params is 1, and so on
     * through type at 77, which matches the element count of 78 passed here. Passing this object
     * to the descriptor lets it get element descriptors from childSerializers. Only indexName is
     * marked non-optional; all 77 others are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.algolia.client.model.search.SearchForHits", SearchForHitsSerializer, 78).apply {
        // Index 0 is the only element read with decodeStringElement and written with
        // encodeStringElement; it has no null handling in either direction.
        addElement("indexName", isOptional = false)
        // Index 1 is the first optional element; in deserialize it sets bit 1 of bitMask0, value
        // 2.
        addElement("params", isOptional = true)
        addElement("query", isOptional = true)
        addElement("similarQuery", isOptional = true)
        addElement("filters", isOptional = true)
        addElement("facetFilters", isOptional = true)
        addElement("optionalFilters", isOptional = true)
        addElement("numericFilters", isOptional = true)
        addElement("tagFilters", isOptional = true)
        addElement("sumOrFiltersScores", isOptional = true)
        addElement("restrictSearchableAttributes", isOptional = true)
        addElement("facets", isOptional = true)
        addElement("facetingAfterDistinct", isOptional = true)
        // page is index 13, so its presence bit is 1 shl 13 = 8192 in bitMask0.
        addElement("page", isOptional = true)
        addElement("offset", isOptional = true)
        addElement("length", isOptional = true)
        addElement("aroundLatLng", isOptional = true)
        addElement("aroundLatLngViaIP", isOptional = true)
        addElement("aroundRadius", isOptional = true)
        addElement("aroundPrecision", isOptional = true)
        addElement("minimumAroundRadius", isOptional = true)
        addElement("insideBoundingBox", isOptional = true)
        addElement("insidePolygon", isOptional = true)
        addElement("naturalLanguages", isOptional = true)
        addElement("ruleContexts", isOptional = true)
        addElement("personalizationImpact", isOptional = true)
        addElement("userToken", isOptional = true)
        addElement("getRankingInfo", isOptional = true)
        addElement("synonyms", isOptional = true)
        addElement("clickAnalytics", isOptional = true)
        addElement("analytics", isOptional = true)
        // analyticsTags is index 31, the last element tracked in bitMask0, and it uses that mask's
        // sign bit.
        addElement("analyticsTags", isOptional = true)
        // percentileComputation is index 32, so it is tracked as bit 0 of bitMask1 rather than in
        // bitMask0.
        addElement("percentileComputation", isOptional = true)
        addElement("enableABTest", isOptional = true)
        addElement("attributesToRetrieve", isOptional = true)
        addElement("ranking", isOptional = true)
        addElement("customRanking", isOptional = true)
        addElement("relevancyStrictness", isOptional = true)
        addElement("attributesToHighlight", isOptional = true)
        addElement("attributesToSnippet", isOptional = true)
        addElement("highlightPreTag", isOptional = true)
        addElement("highlightPostTag", isOptional = true)
        addElement("snippetEllipsisText", isOptional = true)
        addElement("restrictHighlightAndSnippetArrays", isOptional = true)
        addElement("hitsPerPage", isOptional = true)
        addElement("minWordSizefor1Typo", isOptional = true)
        addElement("minWordSizefor2Typos", isOptional = true)
        addElement("typoTolerance", isOptional = true)
        addElement("allowTyposOnNumericTokens", isOptional = true)
        addElement("disableTypoToleranceOnAttributes", isOptional = true)
        addElement("ignorePlurals", isOptional = true)
        addElement("removeStopWords", isOptional = true)
        addElement("keepDiacriticsOnCharacters", isOptional = true)
        addElement("queryLanguages", isOptional = true)
        addElement("decompoundQuery", isOptional = true)
        addElement("enableRules", isOptional = true)
        addElement("enablePersonalization", isOptional = true)
        addElement("queryType", isOptional = true)
        addElement("removeWordsIfNoResults", isOptional = true)
        addElement("mode", isOptional = true)
        // semanticSearch is index 60, and all three methods handle it through
        // AnalyticsTagSerializer rather than through the shared array.
        addElement("semanticSearch", isOptional = true)
        addElement("advancedSyntax", isOptional = true)
        addElement("optionalWords", isOptional = true)
        // disableExactOnAttributes is index 63, the last element in bitMask1, and it also uses the
        // sign bit.
        addElement("disableExactOnAttributes", isOptional = true)
        // exactOnSingleWordQuery is index 64, so it is bit 0 of bitMask2.
        addElement("exactOnSingleWordQuery", isOptional = true)
        addElement("alternativesAsExact", isOptional = true)
        addElement("advancedSyntaxFeatures", isOptional = true)
        addElement("distinct", isOptional = true)
        addElement("replaceSynonymsInHighlight", isOptional = true)
        addElement("minProximity", isOptional = true)
        addElement("responseFields", isOptional = true)
        addElement("maxValuesPerFacet", isOptional = true)
        addElement("sortFacetValuesBy", isOptional = true)
        addElement("attributeCriteriaComputedByMinProximity", isOptional = true)
        // renderingContent is index 74, and all three methods handle it through
        // RankingInfoSerializer.
        addElement("renderingContent", isOptional = true)
        addElement("enableReRanking", isOptional = true)
        addElement("reRankingApplyFilter", isOptional = true)
        // type is index 77, the last element, which is bit 13 of bitMask2; raising the count of 78
        // above would also need a matching addElement call here.
        addElement("type", isOptional = true)
    }

    
    /**
     * Returns one serializer per element index, in the descriptor's order, and the array must hold
     * exactly 78 entries. Index 0 is a plain String serializer, and every other entry is wrapped
     * with .nullable so an explicit null can be read and written. Elements of simple type use the
     * built-in String, Boolean and Int serializers. The remaining elements take the entry at the
     * same index from SearchForHits.childSerializers, so indices must line up between the two
     * arrays. Entries 60 and 74 are AnalyticsTagSerializer and RankingInfoSerializer, the same
     * ones deserialize and serialize pass for those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only the indices listed below are read from this array, such as 5 to 8, 10, 11 and 18;
        // the slots for String, Boolean and Int elements are not consulted here.
        val primitiveValues = SearchForHits.childSerializers
        // This one String serializer is reused for every String element, both as index 0 and
        // inside each nullable wrapper.
        val stringSerializer = String.serializer()
        // Array position equals element index. For example, the fourteenth entry (index 13, page)
        // is Int.serializer().nullable, which matches the Int.serializer() call in the branch for
        // 13 in deserialize.
        return arrayOf<KSerializer<*>>(
            stringSerializer,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			primitiveValues[5].nullable,
			primitiveValues[6].nullable,
			primitiveValues[7].nullable,
			primitiveValues[8].nullable,
			Boolean.serializer().nullable,
			primitiveValues[10].nullable,
			primitiveValues[11].nullable,
			Boolean.serializer().nullable,
			Int.serializer().nullable,
			Int.serializer().nullable,
			Int.serializer().nullable,
			stringSerializer.nullable,
			Boolean.serializer().nullable,
			primitiveValues[18].nullable,
			primitiveValues[19].nullable,
			Int.serializer().nullable,
			primitiveValues[21].nullable,
			primitiveValues[22].nullable,
			primitiveValues[23].nullable,
			primitiveValues[24].nullable,
			Int.serializer().nullable,
			stringSerializer.nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			primitiveValues[31].nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			primitiveValues[34].nullable,
			primitiveValues[35].nullable,
			primitiveValues[36].nullable,
			Int.serializer().nullable,
			primitiveValues[38].nullable,
			primitiveValues[39].nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			stringSerializer.nullable,
			Boolean.serializer().nullable,
			Int.serializer().nullable,
			Int.serializer().nullable,
			Int.serializer().nullable,
			primitiveValues[47].nullable,
			Boolean.serializer().nullable,
			primitiveValues[49].nullable,
			primitiveValues[50].nullable,
			primitiveValues[51].nullable,
			stringSerializer.nullable,
			primitiveValues[53].nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			Boolean.serializer().nullable,
			primitiveValues[57].nullable,
			primitiveValues[58].nullable,
			primitiveValues[59].nullable,
			AnalyticsTagSerializer.nullable,
			Boolean.serializer().nullable,
			primitiveValues[62].nullable,
			primitiveValues[63].nullable,
			primitiveValues[64].nullable,
			primitiveValues[65].nullable,
			primitiveValues[66].nullable,
			primitiveValues[67].nullable,
			Boolean.serializer().nullable,
			Int.serializer().nullable,
			primitiveValues[70].nullable,
			Int.serializer().nullable,
			stringSerializer.nullable,
			Boolean.serializer().nullable,
			RankingInfoSerializer.nullable,
			Boolean.serializer().nullable,
			primitiveValues[76].nullable,
			primitiveValues[77].nullable
        )
    }

    
    /**
     * Loops over the indices the decoder yields, in whatever order they appear in the input, until
     * DECODE_DONE. Each element goes into a local that starts as null, and one presence bit is set
     * per element seen. Element i sets bit i % 32 in mask i / 32; for example, index 45
     * (minWordSizefor1Typo) sets bit 13 of bitMask1, which is 8192. The masks reach the
     * constructor alongside the values. An element given as explicit null ends up null with its
     * bit set, while an absent element ends up null with its bit clear.
     */
    override fun deserialize(decoder: Decoder): SearchForHits {
        // Bits of the elements read from the input, 32 elements per mask
        var bitMask0 = 0
		// Covers indices 32 to 63; for example, enableABTest at 33 is bit 1, value 2.
		var bitMask1 = 0
		// Covers indices 64 to 77, so only bits 0 to 13 can ever be set and the mask stays between
		// 0 and 16383.
		var bitMask2 = 0
		// This shadows the parameter, so every later decoder call in this method goes to the
		// composite decoder for this structure. That decoder must be closed with endStructure
		// after the loop.
		val decoder = decoder.beginStructure(descriptor)
        
        // This is the same array childSerializers draws on. Each non-simple element is decoded
        // with the entry at its own index, so reading uses the serializer childSerializers reports
        // for that element.
        val primitiveValues = SearchForHits.childSerializers

        // Each local holds the latest value decoded for its element. All start as null, so an
        // element never seen reaches the constructor as null; indexName also stays null if the
        // input lacks it.
        var indexName: String? = null
		var params: String? = null
		var query: String? = null
		var similarQuery: String? = null
		var filters: String? = null
		// These declared types are the targets of the casts in the matching branches, so each must
		// match the runtime class produced by the serializer at that index.
		var facetFilters: ConfigDataSource? = null
		var optionalFilters: ClickAnalyticsSetting? = null
		var numericFilters: AnalyticsSetting? = null
		var tagFilters: TagFilters? = null
		var sumOrFiltersScores: Boolean? = null
		var restrictSearchableAttributes: List<*>? = null
		var facets: List<*>? = null
		var facetingAfterDistinct: Boolean? = null
		var page: Int? = null
		var offset: Int? = null
		var length: Int? = null
		var aroundLatLng: String? = null
		var aroundLatLngViaIP: Boolean? = null
		var aroundRadius: AroundLatLng? = null
		var aroundPrecision: DependencyKey? = null
		var minimumAroundRadius: Int? = null
		var insideBoundingBox: Value? = null
		var insidePolygon: List<*>? = null
		var naturalLanguages: List<*>? = null
		var ruleContexts: List<*>? = null
		var personalizationImpact: Int? = null
		var userToken: String? = null
		var getRankingInfo: Boolean? = null
		var synonyms: Boolean? = null
		var clickAnalytics: Boolean? = null
		var analytics: Boolean? = null
		var analyticsTags: List<*>? = null
		var percentileComputation: Boolean? = null
		var enableABTest: Boolean? = null
		var attributesToRetrieve: List<*>? = null
		var ranking: List<*>? = null
		var customRanking: List<*>? = null
		var relevancyStrictness: Int? = null
		var attributesToHighlight: List<*>? = null
		var attributesToSnippet: List<*>? = null
		var highlightPreTag: String? = null
		var highlightPostTag: String? = null
		var snippetEllipsisText: String? = null
		var restrictHighlightAndSnippetArrays: Boolean? = null
		var hitsPerPage: Int? = null
		var minWordSizefor1Typo: Int? = null
		var minWordSizefor2Typos: Int? = null
		var typoTolerance: QueryLanguageSetting? = null
		var allowTyposOnNumericTokens: Boolean? = null
		var disableTypoToleranceOnAttributes: List<*>? = null
		var ignorePlurals: AdvancedSyntaxFeatures? = null
		var removeStopWords: RenderingContentSetting? = null
		var keepDiacriticsOnCharacters: String? = null
		var queryLanguages: List<*>? = null
		var decompoundQuery: Boolean? = null
		var enableRules: Boolean? = null
		var enablePersonalization: Boolean? = null
		var queryType: Analytics? = null
		var removeWordsIfNoResults: SortFacetValuesSetting? = null
		var mode: NullValue? = null
		var semanticSearch: Ranking? = null
		var advancedSyntax: Boolean? = null
		var optionalWords: MinProximitySetting? = null
		var disableExactOnAttributes: List<*>? = null
		var exactOnSingleWordQuery: ParamsPart? = null
		var alternativesAsExact: List<*>? = null
		var advancedSyntaxFeatures: List<*>? = null
		var distinct: FacetValuesSort? = null
		var replaceSynonymsInHighlight: Boolean? = null
		var minProximity: Int? = null
		var responseFields: List<*>? = null
		var maxValuesPerFacet: Int? = null
		var sortFacetValuesBy: String? = null
		var attributeCriteriaComputedByMinProximity: Boolean? = null
		var renderingContent: HighlightSetting? = null
		var enableReRanking: Boolean? = null
		var reRankingApplyFilter: Page? = null
		var type: Type2? = null
        // Start a loop that decodes data in a stream.
		LOOP@ while (true) {

		// decodeElementIndex gives the descriptor index of the next element, or DECODE_DONE at the
		// end of the structure. Any other value outside 0 to 77 falls to the else branch and
		// throws UnknownFieldException.
		when (val decodedPropertyPosition = decoder.decodeElementIndex(descriptor)){
			
				// Leaves the loop. Elements not yet seen keep their null value and their clear
				// bit.
				CompositeDecoder.DECODE_DONE -> break@LOOP

					0 -> {
						// Read as a non-null String, matching the bare String serializer at index
						// 0 in childSerializers.
						indexName = decoder.decodeStringElement(descriptor, 0)
						// Bit 0 of bitMask0 marks indexName as read. If the key repeats, the value
						// is overwritten and the or leaves the bit unchanged.
						bitMask0 = bitMask0 or 1
					}
				
					1 -> {
						// The value decoded so far is passed as the previous value, so a repeated
						// key is decoded with it available. The local always takes the result of
						// the latest read.
						params = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), params)
						bitMask0 = bitMask0 or 2
					}
				
					2 -> {
						// Worked example: an input holding only indexName, query and page gives
						// bitMask0 = 1 or 4 or 8192 = 8197, with bitMask1 and bitMask2 at 0.
						query = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), query)
						bitMask0 = bitMask0 or 4
					}
				
					3 -> {
						similarQuery = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), similarQuery)
						bitMask0 = bitMask0 or 8
					}
				
					4 -> {
						filters = decoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), filters)
						bitMask0 = bitMask0 or 16
					}
				
					5 -> {
						// Entries of primitiveValues are typed KSerializer<*>, so the decoded
						// result is Any? and the cast narrows it. A null passes the nullable cast;
						// a value of another class would throw ClassCastException here.
						facetFilters = decoder.decodeNullableSerializableElement(descriptor, 5, primitiveValues[5], facetFilters) as ConfigDataSource?
						bitMask0 = bitMask0 or 32
					}
				
					6 -> {
						optionalFilters = decoder.decodeNullableSerializableElement(descriptor, 6, primitiveValues[6], optionalFilters) as ClickAnalyticsSetting?
						bitMask0 = bitMask0 or 64
					}
				
					7 -> {
						numericFilters = decoder.decodeNullableSerializableElement(descriptor, 7, primitiveValues[7], numericFilters) as AnalyticsSetting?
						bitMask0 = bitMask0 or 128
					}
				
					8 -> {
						tagFilters = decoder.decodeNullableSerializableElement(descriptor, 8, primitiveValues[8], tagFilters) as TagFilters?
						bitMask0 = bitMask0 or 256
					}
				
					9 -> {
						// Boolean elements use Boolean.serializer() directly; the nullable wrapper
						// seen in childSerializers is not needed because
						// decodeNullableSerializableElement already accepts null.
						sumOrFiltersScores = decoder.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), sumOrFiltersScores)
						bitMask0 = bitMask0 or 512
					}
				
					10 -> {
						// The cast only checks that the value is a List; the type of its items is
						// whatever primitiveValues[10] produces and is not checked here.
						restrictSearchableAttributes = decoder.decodeNullableSerializableElement(descriptor, 10, primitiveValues[10], restrictSearchableAttributes) as List<*>?
						bitMask0 = bitMask0 or 1024
					}
				
					11 -> {
						facets = decoder.decodeNullableSerializableElement(descriptor, 11, primitiveValues[11], facets) as List<*>?
						bitMask0 = bitMask0 or 2048
					}
				
					12 -> {
						facetingAfterDistinct = decoder.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), facetingAfterDistinct)
						bitMask0 = bitMask0 or 4096
					}
				
					13 -> {
						// Int elements decode with Int.serializer(); index 13 sets bit 13, which
						// is 8192.
						page = decoder.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), page)
						bitMask0 = bitMask0 or 8192
					}
				
					14 -> {
						offset = decoder.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), offset)
						bitMask0 = bitMask0 or 16384
					}
				
					15 -> {
						length = decoder.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), length)
						bitMask0 = bitMask0 or 32768
					}
				
					16 -> {
						aroundLatLng = decoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), aroundLatLng)
						// Index 16 sets 1 shl 16 = 65536.
						bitMask0 = bitMask0 or 65536
					}
				
					17 -> {
						aroundLatLngViaIP = decoder.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), aroundLatLngViaIP)
						bitMask0 = bitMask0 or 131072
					}
				
					18 -> {
						// The result is cast to the local's declared type, so the class that
						// primitiveValues[18] produces must be AroundLatLng or a subtype of it.
						aroundRadius = decoder.decodeNullableSerializableElement(descriptor, 18, primitiveValues[18], aroundRadius) as AroundLatLng?
						bitMask0 = bitMask0 or 262144
					}
				
					19 -> {
						aroundPrecision = decoder.decodeNullableSerializableElement(descriptor, 19, primitiveValues[19], aroundPrecision) as DependencyKey?
						bitMask0 = bitMask0 or 524288
					}
				
					20 -> {
						minimumAroundRadius = decoder.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), minimumAroundRadius)
						bitMask0 = bitMask0 or 1048576
					}
				
					21 -> {
						insideBoundingBox = decoder.decodeNullableSerializableElement(descriptor, 21, primitiveValues[21], insideBoundingBox) as Value?
						bitMask0 = bitMask0 or 2097152
					}
				
					22 -> {
						insidePolygon = decoder.decodeNullableSerializableElement(descriptor, 22, primitiveValues[22], insidePolygon) as List<*>?
						bitMask0 = bitMask0 or 4194304
					}
				
					23 -> {
						naturalLanguages = decoder.decodeNullableSerializableElement(descriptor, 23, primitiveValues[23], naturalLanguages) as List<*>?
						bitMask0 = bitMask0 or 8388608
					}
				
					24 -> {
						ruleContexts = decoder.decodeNullableSerializableElement(descriptor, 24, primitiveValues[24], ruleContexts) as List<*>?
						bitMask0 = bitMask0 or 16777216
					}
				
					25 -> {
						personalizationImpact = decoder.decodeNullableSerializableElement(descriptor, 25, Int.serializer(), personalizationImpact)
						bitMask0 = bitMask0 or 33554432
					}
				
					26 -> {
						userToken = decoder.decodeNullableSerializableElement(descriptor, 26, String.serializer(), userToken)
						bitMask0 = bitMask0 or 67108864
					}
				
					27 -> {
						getRankingInfo = decoder.decodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), getRankingInfo)
						bitMask0 = bitMask0 or 134217728
					}
				
					28 -> {
						synonyms = decoder.decodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), synonyms)
						bitMask0 = bitMask0 or 268435456
					}
				
					29 -> {
						clickAnalytics = decoder.decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), clickAnalytics)
						bitMask0 = bitMask0 or 536870912
					}
				
					30 -> {
						analytics = decoder.decodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), analytics)
						// Index 30 sets 1073741824, which is 1 shl 30 and the largest positive
						// power of two an Int holds.
						bitMask0 = bitMask0 or 1073741824
					}
				
					// Index 31 needs the sign bit, which is why the mask is written as
					// Int.MIN_VALUE (1 shl 31, or -2147483648). bitMask0 turns negative once
					// analyticsTags is read, and that is still an ordinary set bit.
					31 -> {
						analyticsTags = decoder.decodeNullableSerializableElement(descriptor, 31, primitiveValues[31], analyticsTags) as List<*>?
						bitMask0 = bitMask0 or Int.MIN_VALUE
					}
				
					// The first element of bitMask1: 32 - 32 gives bit 0, value 1.
					32 -> {
						percentileComputation = decoder.decodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), percentileComputation)
						bitMask1 = bitMask1 or 1
					}
				
					33 -> {
						enableABTest = decoder.decodeNullableSerializableElement(descriptor, 33, Boolean.serializer(), enableABTest)
						bitMask1 = bitMask1 or 2
					}
				
					34 -> {
						attributesToRetrieve = decoder.decodeNullableSerializableElement(descriptor, 34, primitiveValues[34], attributesToRetrieve) as List<*>?
						bitMask1 = bitMask1 or 4
					}
				
					35 -> {
						ranking = decoder.decodeNullableSerializableElement(descriptor, 35, primitiveValues[35], ranking) as List<*>?
						bitMask1 = bitMask1 or 8
					}
				
					36 -> {
						customRanking = decoder.decodeNullableSerializableElement(descriptor, 36, primitiveValues[36], customRanking) as List<*>?
						bitMask1 = bitMask1 or 16
					}
				
					37 -> {
						relevancyStrictness = decoder.decodeNullableSerializableElement(descriptor, 37, Int.serializer(), relevancyStrictness)
						bitMask1 = bitMask1 or 32
					}
				
					38 -> {
						attributesToHighlight = decoder.decodeNullableSerializableElement(descriptor, 38, primitiveValues[38], attributesToHighlight) as List<*>?
						bitMask1 = bitMask1 or 64
					}
				
					39 -> {
						attributesToSnippet = decoder.decodeNullableSerializableElement(descriptor, 39, primitiveValues[39], attributesToSnippet) as List<*>?
						bitMask1 = bitMask1 or 128
					}
				
					40 -> {
						highlightPreTag = decoder.decodeNullableSerializableElement(descriptor, 40, String.serializer(), highlightPreTag)
						bitMask1 = bitMask1 or 256
					}
				
					41 -> {
						highlightPostTag = decoder.decodeNullableSerializableElement(descriptor, 41, String.serializer(), highlightPostTag)
						bitMask1 = bitMask1 or 512
					}
				
					42 -> {
						snippetEllipsisText = decoder.decodeNullableSerializableElement(descriptor, 42, String.serializer(), snippetEllipsisText)
						bitMask1 = bitMask1 or 1024
					}
				
					43 -> {
						restrictHighlightAndSnippetArrays = decoder.decodeNullableSerializableElement(descriptor, 43, Boolean.serializer(), restrictHighlightAndSnippetArrays)
						bitMask1 = bitMask1 or 2048
					}
				
					44 -> {
						// hitsPerPage is index 44, so it sets bit 44 - 32 = 12 of bitMask1, which
						// is 4096.
						hitsPerPage = decoder.decodeNullableSerializableElement(descriptor, 44, Int.serializer(), hitsPerPage)
						bitMask1 = bitMask1 or 4096
					}
				
					45 -> {
						minWordSizefor1Typo = decoder.decodeNullableSerializableElement(descriptor, 45, Int.serializer(), minWordSizefor1Typo)
						bitMask1 = bitMask1 or 8192
					}
				
					46 -> {
						minWordSizefor2Typos = decoder.decodeNullableSerializableElement(descriptor, 46, Int.serializer(), minWordSizefor2Typos)
						bitMask1 = bitMask1 or 16384
					}
				
					47 -> {
						typoTolerance = decoder.decodeNullableSerializableElement(descriptor, 47, primitiveValues[47], typoTolerance) as QueryLanguageSetting?
						bitMask1 = bitMask1 or 32768
					}
				
					48 -> {
						allowTyposOnNumericTokens = decoder.decodeNullableSerializableElement(descriptor, 48, Boolean.serializer(), allowTyposOnNumericTokens)
						bitMask1 = bitMask1 or 65536
					}
				
					49 -> {
						disableTypoToleranceOnAttributes = decoder.decodeNullableSerializableElement(descriptor, 49, primitiveValues[49], disableTypoToleranceOnAttributes) as List<*>?
						bitMask1 = bitMask1 or 131072
					}
				
					50 -> {
						ignorePlurals = decoder.decodeNullableSerializableElement(descriptor, 50, primitiveValues[50], ignorePlurals) as AdvancedSyntaxFeatures?
						bitMask1 = bitMask1 or 262144
					}
				
					51 -> {
						removeStopWords = decoder.decodeNullableSerializableElement(descriptor, 51, primitiveValues[51], removeStopWords) as RenderingContentSetting?
						bitMask1 = bitMask1 or 524288
					}
				
					52 -> {
						keepDiacriticsOnCharacters = decoder.decodeNullableSerializableElement(descriptor, 52, String.serializer(), keepDiacriticsOnCharacters)
						bitMask1 = bitMask1 or 1048576
					}
				
					53 -> {
						queryLanguages = decoder.decodeNullableSerializableElement(descriptor, 53, primitiveValues[53], queryLanguages) as List<*>?
						bitMask1 = bitMask1 or 2097152
					}
				
					54 -> {
						decompoundQuery = decoder.decodeNullableSerializableElement(descriptor, 54, Boolean.serializer(), decompoundQuery)
						bitMask1 = bitMask1 or 4194304
					}
				
					55 -> {
						enableRules = decoder.decodeNullableSerializableElement(descriptor, 55, Boolean.serializer(), enableRules)
						bitMask1 = bitMask1 or 8388608
					}
				
					56 -> {
						enablePersonalization = decoder.decodeNullableSerializableElement(descriptor, 56, Boolean.serializer(), enablePersonalization)
						bitMask1 = bitMask1 or 16777216
					}
				
					57 -> {
						// The result is cast to Analytics?, the declared type of queryType, after
						// decoding with primitiveValues[57].
						queryType = decoder.decodeNullableSerializableElement(descriptor, 57, primitiveValues[57], queryType) as Analytics?
						bitMask1 = bitMask1 or 33554432
					}
				
					58 -> {
						removeWordsIfNoResults = decoder.decodeNullableSerializableElement(descriptor, 58, primitiveValues[58], removeWordsIfNoResults) as SortFacetValuesSetting?
						bitMask1 = bitMask1 or 67108864
					}
				
					59 -> {
						mode = decoder.decodeNullableSerializableElement(descriptor, 59, primitiveValues[59], mode) as NullValue?
						bitMask1 = bitMask1 or 134217728
					}
				
					60 -> {
						// Index 60 is decoded with AnalyticsTagSerializer, the same serializer
						// childSerializers lists at 60 and serialize uses, and the result is then
						// cast to Ranking?.
						semanticSearch = decoder.decodeNullableSerializableElement(descriptor, 60, AnalyticsTagSerializer, semanticSearch) as Ranking?
						bitMask1 = bitMask1 or 268435456
					}
				
					61 -> {
						advancedSyntax = decoder.decodeNullableSerializableElement(descriptor, 61, Boolean.serializer(), advancedSyntax)
						bitMask1 = bitMask1 or 536870912
					}
				
					62 -> {
						optionalWords = decoder.decodeNullableSerializableElement(descriptor, 62, primitiveValues[62], optionalWords) as MinProximitySetting?
						bitMask1 = bitMask1 or 1073741824
					}
				
					// Index 63 is bit 31 of bitMask1, so this is again Int.MIN_VALUE.
					63 -> {
						disableExactOnAttributes = decoder.decodeNullableSerializableElement(descriptor, 63, primitiveValues[63], disableExactOnAttributes) as List<*>?
						bitMask1 = bitMask1 or Int.MIN_VALUE
					}
				
					// The first element of bitMask2: 64 - 64 gives bit 0, value 1.
					64 -> {
						exactOnSingleWordQuery = decoder.decodeNullableSerializableElement(descriptor, 64, primitiveValues[64], exactOnSingleWordQuery) as ParamsPart?
						bitMask2 = bitMask2 or 1
					}
				
					65 -> {
						alternativesAsExact = decoder.decodeNullableSerializableElement(descriptor, 65, primitiveValues[65], alternativesAsExact) as List<*>?
						bitMask2 = bitMask2 or 2
					}
				
					66 -> {
						advancedSyntaxFeatures = decoder.decodeNullableSerializableElement(descriptor, 66, primitiveValues[66], advancedSyntaxFeatures) as List<*>?
						bitMask2 = bitMask2 or 4
					}
				
					67 -> {
						distinct = decoder.decodeNullableSerializableElement(descriptor, 67, primitiveValues[67], distinct) as FacetValuesSort?
						bitMask2 = bitMask2 or 8
					}
				
					68 -> {
						replaceSynonymsInHighlight = decoder.decodeNullableSerializableElement(descriptor, 68, Boolean.serializer(), replaceSynonymsInHighlight)
						bitMask2 = bitMask2 or 16
					}
				
					69 -> {
						minProximity = decoder.decodeNullableSerializableElement(descriptor, 69, Int.serializer(), minProximity)
						bitMask2 = bitMask2 or 32
					}
				
					70 -> {
						responseFields = decoder.decodeNullableSerializableElement(descriptor, 70, primitiveValues[70], responseFields) as List<*>?
						bitMask2 = bitMask2 or 64
					}
				
					71 -> {
						// maxValuesPerFacet is index 71, so it sets bit 71 - 64 = 7 of bitMask2,
						// which is 128.
						maxValuesPerFacet = decoder.decodeNullableSerializableElement(descriptor, 71, Int.serializer(), maxValuesPerFacet)
						bitMask2 = bitMask2 or 128
					}
				
					72 -> {
						sortFacetValuesBy = decoder.decodeNullableSerializableElement(descriptor, 72, String.serializer(), sortFacetValuesBy)
						bitMask2 = bitMask2 or 256
					}
				
					73 -> {
						attributeCriteriaComputedByMinProximity = decoder.decodeNullableSerializableElement(descriptor, 73, Boolean.serializer(), attributeCriteriaComputedByMinProximity)
						bitMask2 = bitMask2 or 512
					}
				
					74 -> {
						// Index 74 is decoded with RankingInfoSerializer, matching
						// childSerializers and serialize, and the result is then cast to
						// HighlightSetting?.
						renderingContent = decoder.decodeNullableSerializableElement(descriptor, 74, RankingInfoSerializer, renderingContent) as HighlightSetting?
						bitMask2 = bitMask2 or 1024
					}
				
					75 -> {
						enableReRanking = decoder.decodeNullableSerializableElement(descriptor, 75, Boolean.serializer(), enableReRanking)
						bitMask2 = bitMask2 or 2048
					}
				
					76 -> {
						reRankingApplyFilter = decoder.decodeNullableSerializableElement(descriptor, 76, primitiveValues[76], reRankingApplyFilter) as Page?
						bitMask2 = bitMask2 or 4096
					}
				
					// Index 77 is the last, bit 13 of bitMask2, value 8192. If all 78 elements
					// were read, bitMask0 and bitMask1 would both be -1 and bitMask2 would be
					// 16383.
					77 -> {
						type = decoder.decodeNullableSerializableElement(descriptor, 77, primitiveValues[77], type) as Type2?
						bitMask2 = bitMask2 or 8192
					}
				

				// An unexpected index value was detected that we can't process
				else -> throw UnknownFieldException(decodedPropertyPosition)
			}
		}

		// This must come after the loop and before the return, because it ends the structure that
		// beginStructure opened. Without it, the format's end-of-structure handling would not run
		// for this object.
		decoder.endStructure(descriptor)

		// The result is built with named arguments in descriptor order, followed by the three
		// masks as bitField0, bitField1 and bitField2, so the constructor gets both the values and
		// which keys appeared.
		return SearchForHits (
			indexName = indexName,
			params = params,
			query = query,
			similarQuery = similarQuery,
			filters = filters,
			facetFilters = facetFilters,
			optionalFilters = optionalFilters,
			numericFilters = numericFilters,
			tagFilters = tagFilters,
			sumOrFiltersScores = sumOrFiltersScores,
			restrictSearchableAttributes = restrictSearchableAttributes,
			facets = facets,
			facetingAfterDistinct = facetingAfterDistinct,
			page = page,
			offset = offset,
			length = length,
			aroundLatLng = aroundLatLng,
			aroundLatLngViaIP = aroundLatLngViaIP,
			aroundRadius = aroundRadius,
			aroundPrecision = aroundPrecision,
			minimumAroundRadius = minimumAroundRadius,
			insideBoundingBox = insideBoundingBox,
			insidePolygon = insidePolygon,
			naturalLanguages = naturalLanguages,
			ruleContexts = ruleContexts,
			personalizationImpact = personalizationImpact,
			userToken = userToken,
			getRankingInfo = getRankingInfo,
			synonyms = synonyms,
			clickAnalytics = clickAnalytics,
			analytics = analytics,
			analyticsTags = analyticsTags,
			percentileComputation = percentileComputation,
			enableABTest = enableABTest,
			attributesToRetrieve = attributesToRetrieve,
			ranking = ranking,
			customRanking = customRanking,
			relevancyStrictness = relevancyStrictness,
			attributesToHighlight = attributesToHighlight,
			attributesToSnippet = attributesToSnippet,
			highlightPreTag = highlightPreTag,
			highlightPostTag = highlightPostTag,
			snippetEllipsisText = snippetEllipsisText,
			restrictHighlightAndSnippetArrays = restrictHighlightAndSnippetArrays,
			hitsPerPage = hitsPerPage,
			minWordSizefor1Typo = minWordSizefor1Typo,
			minWordSizefor2Typos = minWordSizefor2Typos,
			typoTolerance = typoTolerance,
			allowTyposOnNumericTokens = allowTyposOnNumericTokens,
			disableTypoToleranceOnAttributes = disableTypoToleranceOnAttributes,
			ignorePlurals = ignorePlurals,
			removeStopWords = removeStopWords,
			keepDiacriticsOnCharacters = keepDiacriticsOnCharacters,
			queryLanguages = queryLanguages,
			decompoundQuery = decompoundQuery,
			enableRules = enableRules,
			enablePersonalization = enablePersonalization,
			queryType = queryType,
			removeWordsIfNoResults = removeWordsIfNoResults,
			mode = mode,
			semanticSearch = semanticSearch,
			advancedSyntax = advancedSyntax,
			optionalWords = optionalWords,
			disableExactOnAttributes = disableExactOnAttributes,
			exactOnSingleWordQuery = exactOnSingleWordQuery,
			alternativesAsExact = alternativesAsExact,
			advancedSyntaxFeatures = advancedSyntaxFeatures,
			distinct = distinct,
			replaceSynonymsInHighlight = replaceSynonymsInHighlight,
			minProximity = minProximity,
			responseFields = responseFields,
			maxValuesPerFacet = maxValuesPerFacet,
			sortFacetValuesBy = sortFacetValuesBy,
			attributeCriteriaComputedByMinProximity = attributeCriteriaComputedByMinProximity,
			renderingContent = renderingContent,
			enableReRanking = enableReRanking,
			reRankingApplyFilter = reRankingApplyFilter,
			type = type,

		bitField0 = bitMask0,
		bitField1 = bitMask1,
		bitField2 = bitMask2
		)
    }
    
    
    /**
     * Writes elements in index order 0 to 77 into one structure. indexName is always written. Each
     * optional element is written when its value is non-null or when shouldEncodeElementDefault
     * returns true for its index, so null elements are normally left out. For example, with
     * kotlinx Json that check follows encodeDefaults: when it is false, params = null is omitted;
     * when it is true, params is written as null. Every write uses the same serializer as the
     * matching deserialize branch.
     */
    override fun serialize(encoder: Encoder, value: SearchForHits) {
        // The same array that childSerializers and deserialize use, so each complex element is
        // written with the serializer at its own index.
        val primitiveValues = SearchForHits.childSerializers
        // Opened with the same descriptor deserialize uses, and it must be closed with
        // endStructure after the last element.
        val compositeOutput = encoder.beginStructure(descriptor)
        
		// Written unconditionally, with no default test, because index 0 is the one non-optional
		// element.
		compositeOutput.encodeStringElement(descriptor, 0, value.indexName)
	// shouldEncodeElementDefault is asked first and the null check comes second. If either is true
	// the element is written, possibly as an explicit null through the nullable call.
	if(compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.params != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.params)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.query != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.query)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.similarQuery != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.similarQuery)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.filters != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.filters)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.facetFilters != null) { 
		// A non-simple element is passed to primitiveValues at its own index, the same entry
		// deserialize reads index 5 with.
		compositeOutput.encodeNullableSerializableElement(descriptor, 5, primitiveValues[5], value.facetFilters)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.optionalFilters != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 6, primitiveValues[6], value.optionalFilters)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.numericFilters != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 7, primitiveValues[7], value.numericFilters)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.tagFilters != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 8, primitiveValues[8], value.tagFilters)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.sumOrFiltersScores != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.sumOrFiltersScores)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.restrictSearchableAttributes != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 10, primitiveValues[10], value.restrictSearchableAttributes)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 11) || value.facets != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 11, primitiveValues[11], value.facets)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 12) || value.facetingAfterDistinct != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.facetingAfterDistinct)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 13) || value.page != null) { 
		// Int and Boolean elements use the built-in serializers here, as in deserialize, so a null
		// page is written as null only when defaults are requested.
		compositeOutput.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.page)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 14) || value.offset != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), value.offset)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 15) || value.length != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), value.length)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 16) || value.aroundLatLng != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.aroundLatLng)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 17) || value.aroundLatLngViaIP != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), value.aroundLatLngViaIP)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 18) || value.aroundRadius != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 18, primitiveValues[18], value.aroundRadius)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 19) || value.aroundPrecision != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 19, primitiveValues[19], value.aroundPrecision)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 20) || value.minimumAroundRadius != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.minimumAroundRadius)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 21) || value.insideBoundingBox != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 21, primitiveValues[21], value.insideBoundingBox)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 22) || value.insidePolygon != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 22, primitiveValues[22], value.insidePolygon)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 23) || value.naturalLanguages != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 23, primitiveValues[23], value.naturalLanguages)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 24) || value.ruleContexts != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 24, primitiveValues[24], value.ruleContexts)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 25) || value.personalizationImpact != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 25, Int.serializer(), value.personalizationImpact)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 26) || value.userToken != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.userToken)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 27) || value.getRankingInfo != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), value.getRankingInfo)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 28) || value.synonyms != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), value.synonyms)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 29) || value.clickAnalytics != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), value.clickAnalytics)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 30) || value.analytics != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), value.analytics)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 31) || value.analyticsTags != null) { 
		// analyticsTags (index 31) is written like any other optional element; the sign-bit
		// handling exists only on the reading side.
		compositeOutput.encodeNullableSerializableElement(descriptor, 31, primitiveValues[31], value.analyticsTags)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 32) || value.percentileComputation != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), value.percentileComputation)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 33) || value.enableABTest != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 33, Boolean.serializer(), value.enableABTest)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 34) || value.attributesToRetrieve != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 34, primitiveValues[34], value.attributesToRetrieve)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 35) || value.ranking != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 35, primitiveValues[35], value.ranking)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 36) || value.customRanking != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 36, primitiveValues[36], value.customRanking)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 37) || value.relevancyStrictness != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 37, Int.serializer(), value.relevancyStrictness)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 38) || value.attributesToHighlight != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 38, primitiveValues[38], value.attributesToHighlight)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 39) || value.attributesToSnippet != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 39, primitiveValues[39], value.attributesToSnippet)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 40) || value.highlightPreTag != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 40, String.serializer(), value.highlightPreTag)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 41) || value.highlightPostTag != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 41, String.serializer(), value.highlightPostTag)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 42) || value.snippetEllipsisText != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 42, String.serializer(), value.snippetEllipsisText)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 43) || value.restrictHighlightAndSnippetArrays != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 43, Boolean.serializer(), value.restrictHighlightAndSnippetArrays)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 44) || value.hitsPerPage != null) { 
		// With defaults off, a non-null hitsPerPage is written under index 44, and a null one
		// produces no output at all.
		compositeOutput.encodeNullableSerializableElement(descriptor, 44, Int.serializer(), value.hitsPerPage)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 45) || value.minWordSizefor1Typo != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 45, Int.serializer(), value.minWordSizefor1Typo)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 46) || value.minWordSizefor2Typos != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 46, Int.serializer(), value.minWordSizefor2Typos)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 47) || value.typoTolerance != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 47, primitiveValues[47], value.typoTolerance)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 48) || value.allowTyposOnNumericTokens != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 48, Boolean.serializer(), value.allowTyposOnNumericTokens)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 49) || value.disableTypoToleranceOnAttributes != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 49, primitiveValues[49], value.disableTypoToleranceOnAttributes)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 50) || value.ignorePlurals != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 50, primitiveValues[50], value.ignorePlurals)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 51) || value.removeStopWords != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 51, primitiveValues[51], value.removeStopWords)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 52) || value.keepDiacriticsOnCharacters != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 52, String.serializer(), value.keepDiacriticsOnCharacters)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 53) || value.queryLanguages != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 53, primitiveValues[53], value.queryLanguages)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 54) || value.decompoundQuery != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 54, Boolean.serializer(), value.decompoundQuery)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 55) || value.enableRules != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 55, Boolean.serializer(), value.enableRules)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 56) || value.enablePersonalization != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 56, Boolean.serializer(), value.enablePersonalization)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 57) || value.queryType != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 57, primitiveValues[57], value.queryType)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 58) || value.removeWordsIfNoResults != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 58, primitiveValues[58], value.removeWordsIfNoResults)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 59) || value.mode != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 59, primitiveValues[59], value.mode)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 60) || value.semanticSearch != null) { 
		// Index 60 is written with AnalyticsTagSerializer, the same serializer deserialize reads
		// it with.
		compositeOutput.encodeNullableSerializableElement(descriptor, 60, AnalyticsTagSerializer, value.semanticSearch)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 61) || value.advancedSyntax != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 61, Boolean.serializer(), value.advancedSyntax)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 62) || value.optionalWords != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 62, primitiveValues[62], value.optionalWords)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 63) || value.disableExactOnAttributes != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 63, primitiveValues[63], value.disableExactOnAttributes)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 64) || value.exactOnSingleWordQuery != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 64, primitiveValues[64], value.exactOnSingleWordQuery)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 65) || value.alternativesAsExact != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 65, primitiveValues[65], value.alternativesAsExact)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 66) || value.advancedSyntaxFeatures != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 66, primitiveValues[66], value.advancedSyntaxFeatures)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 67) || value.distinct != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 67, primitiveValues[67], value.distinct)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 68) || value.replaceSynonymsInHighlight != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 68, Boolean.serializer(), value.replaceSynonymsInHighlight)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 69) || value.minProximity != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 69, Int.serializer(), value.minProximity)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 70) || value.responseFields != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 70, primitiveValues[70], value.responseFields)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 71) || value.maxValuesPerFacet != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 71, Int.serializer(), value.maxValuesPerFacet)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 72) || value.sortFacetValuesBy != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 72, String.serializer(), value.sortFacetValuesBy)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 73) || value.attributeCriteriaComputedByMinProximity != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 73, Boolean.serializer(), value.attributeCriteriaComputedByMinProximity)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 74) || value.renderingContent != null) { 
		// Index 74 is written with RankingInfoSerializer, matching deserialize and
		// childSerializers.
		compositeOutput.encodeNullableSerializableElement(descriptor, 74, RankingInfoSerializer, value.renderingContent)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 75) || value.enableReRanking != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 75, Boolean.serializer(), value.enableReRanking)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 76) || value.reRankingApplyFilter != null) { 
		compositeOutput.encodeNullableSerializableElement(descriptor, 76, primitiveValues[76], value.reRankingApplyFilter)
	}

	if(compositeOutput.shouldEncodeElementDefault(descriptor, 77) || value.type != null) { 
		// Index 77, the last element; nothing is written after it before the structure is closed.
		compositeOutput.encodeNullableSerializableElement(descriptor, 77, primitiveValues[77], value.type)
	}


        // Closes the structure opened by beginStructure; this has to be the final call, after all
        // 78 element checks.
        compositeOutput.endStructure(descriptor)
    }

    
    /**
     * SearchForHits takes no type parameters, so there are no serializers to report and the array
     * is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    
}
