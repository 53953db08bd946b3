/*
 * Converts SearchForFacets values to and from any kotlinx.serialization format by walking 81 named
 * elements in a fixed index order. The descriptor fixes each element's name, index and whether it
 * is optional. childSerializers gives the serializer for each index, and deserialize and serialize
 * pair the same serializers with the same indexes when reading and writing. Reading records which
 * elements it saw in three Int bitmasks and passes them, with all 81 decoded values, to the
 * SearchForFacets constructor. Writing always emits the first three elements and emits each later
 * one only when it is non-null or the encoder asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin's own serializer classes are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.search.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A singleton serializer that holds only the immutable descriptor, so each call works on its own
 * locals and one instance serves every encoder and decoder. It implements GeneratedSerializer
 * rather than only KSerializer, which lets the descriptor built below call back into
 * childSerializers and typeParametersSerializers when it needs element or type-parameter
 * descriptors.
 */
object SearchForFacetsSerializer : GeneratedSerializer<SearchForFacets> {
    /**
     * Passing this as the generated serializer lets the descriptor read element descriptors from
     * childSerializers when they are first needed. The count 81 must equal the number of
     * addElement calls that follow, and each call takes the next index from 0, so facet is 0 and
     * maxFacetHits is 80. Inserting or reordering an element shifts every later index, and that
     * shift must then be repeated in childSerializers, in every branch and bit of deserialize, in
     * the constructor argument list and in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.algolia.client.model.search.SearchForFacets", this, 81).apply {
        // The second argument is isOptional. False marks facet, indexName and type, indexes 0 to
        // 2, as required. These three are also the only elements that serialize writes
        // unconditionally and that deserialize reads with non-nullable calls.
        addElement("facet", false)
        addElement("indexName", false)
        addElement("type", false)
        // From params at index 3 through maxFacetHits at index 80, every element passes true and
        // is optional, so a format may omit any of these 78. When one is omitted, deserialize
        // leaves the matching local null and its bit clear.
        addElement("params", true)
        addElement("query", true)
        addElement("similarQuery", true)
        addElement("filters", true)
        addElement("facetFilters", true)
        addElement("optionalFilters", true)
        addElement("numericFilters", true)
        addElement("tagFilters", true)
        addElement("sumOrFiltersScores", true)
        addElement("restrictSearchableAttributes", true)
        addElement("facets", true)
        addElement("facetingAfterDistinct", true)
        addElement("page", true)
        addElement("offset", true)
        addElement("length", true)
        addElement("aroundLatLng", true)
        addElement("aroundLatLngViaIP", true)
        addElement("aroundRadius", true)
        addElement("aroundPrecision", true)
        addElement("minimumAroundRadius", true)
        addElement("insideBoundingBox", true)
        addElement("insidePolygon", true)
        addElement("naturalLanguages", true)
        addElement("ruleContexts", true)
        addElement("personalizationImpact", true)
        addElement("userToken", true)
        addElement("getRankingInfo", true)
        addElement("synonyms", true)
        addElement("clickAnalytics", true)
        addElement("analytics", true)
        addElement("analyticsTags", true)
        addElement("percentileComputation", true)
        addElement("enableABTest", true)
        addElement("attributesToRetrieve", true)
        addElement("ranking", true)
        addElement("customRanking", true)
        addElement("relevancyStrictness", true)
        addElement("attributesToHighlight", true)
        addElement("attributesToSnippet", true)
        addElement("highlightPreTag", true)
        addElement("highlightPostTag", true)
        addElement("snippetEllipsisText", true)
        addElement("restrictHighlightAndSnippetArrays", true)
        addElement("hitsPerPage", true)
        addElement("minWordSizefor1Typo", true)
        addElement("minWordSizefor2Typos", true)
        addElement("typoTolerance", true)
        addElement("allowTyposOnNumericTokens", true)
        addElement("disableTypoToleranceOnAttributes", true)
        addElement("ignorePlurals", true)
        addElement("removeStopWords", true)
        addElement("keepDiacriticsOnCharacters", true)
        addElement("queryLanguages", true)
        addElement("decompoundQuery", true)
        addElement("enableRules", true)
        addElement("enablePersonalization", true)
        addElement("queryType", true)
        addElement("removeWordsIfNoResults", true)
        addElement("mode", true)
        // Index 62 is served in all three methods by ParamsItemNumberValueSerializer rather than
        // by an entry of the model's childSerializers table. Any change to how this element is
        // read or written therefore has to be made by hand in childSerializers, deserialize and
        // serialize together.
        addElement("semanticSearch", true)
        addElement("advancedSyntax", true)
        addElement("optionalWords", true)
        addElement("disableExactOnAttributes", true)
        addElement("exactOnSingleWordQuery", true)
        addElement("alternativesAsExact", true)
        addElement("advancedSyntaxFeatures", true)
        addElement("distinct", true)
        addElement("replaceSynonymsInHighlight", true)
        addElement("minProximity", true)
        addElement("responseFields", true)
        addElement("maxValuesPerFacet", true)
        addElement("sortFacetValuesBy", true)
        addElement("attributeCriteriaComputedByMinProximity", true)
        // Index 76 is likewise served by ItemDeltaUpdateActionSerializer in childSerializers,
        // deserialize and serialize, not by the model's table, and the three places must be kept
        // in step.
        addElement("renderingContent", true)
        addElement("enableReRanking", true)
        addElement("reRankingApplyFilter", true)
        addElement("facetQuery", true)
        // This is the last element, index 80. Its bit is bit 16 of the third mask (80 - 64 = 16),
        // so the third mask uses only bits 0 to 16 and its upper fifteen bits always stay zero.
        addElement("maxFacetHits", true)
    }

    /**
     * SearchForFacets takes no type parameters, so the library's shared empty array is returned,
     * and the descriptor built with this serializer reports no type-parameter descriptors.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Builds the per-index serializer table, one entry for each of the 81 descriptor elements and
     * in the same order. The descriptor draws its element descriptors from here, so an entry out
     * of step with deserialize or serialize would describe an element differently from how it is
     * read and written. Entries come from three sources: the built-in String, Boolean and Int
     * serializers, the model's own childSerializers array at the same index, and the two named
     * serializers at indexes 62 and 76.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The cast to KSerializer<Any> allows the .nullable extension, which needs a non-null type
        // argument, to be applied to the table entries, and the file-level UNCHECKED_CAST
        // suppression covers it. Each entry is taken from its own index, e.g. position 7 wraps
        // childSerializers[7] for facetFilters, and position 2 uses childSerializers[2] for type.
        val childSerializers = SearchForFacets.childSerializers as Array<KSerializer<Any>>
        // Entries 0 and 1 are plain StringSerializer and entry 2 is the model's entry left
        // unwrapped, matching the three required elements. Every other entry is wrapped with
        // nullable, so an explicit null in the input decodes, and a null property encodes, as null
        // rather than being handed to the inner serializer. A new array is built on each call.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            childSerializers[2],
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[7].nullable,
            childSerializers[8].nullable,
            childSerializers[9].nullable,
            childSerializers[10].nullable,
            BooleanSerializer.nullable,
            childSerializers[12].nullable,
            childSerializers[13].nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            childSerializers[20].nullable,
            childSerializers[21].nullable,
            IntSerializer.nullable,
            childSerializers[23].nullable,
            childSerializers[24].nullable,
            childSerializers[25].nullable,
            childSerializers[26].nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            childSerializers[33].nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            childSerializers[36].nullable,
            childSerializers[37].nullable,
            childSerializers[38].nullable,
            IntSerializer.nullable,
            childSerializers[40].nullable,
            childSerializers[41].nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            childSerializers[49].nullable,
            BooleanSerializer.nullable,
            childSerializers[51].nullable,
            childSerializers[52].nullable,
            childSerializers[53].nullable,
            StringSerializer.nullable,
            childSerializers[55].nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            childSerializers[59].nullable,
            childSerializers[60].nullable,
            childSerializers[61].nullable,
            ParamsItemNumberValueSerializer.nullable,
            BooleanSerializer.nullable,
            childSerializers[64].nullable,
            childSerializers[65].nullable,
            childSerializers[66].nullable,
            childSerializers[67].nullable,
            childSerializers[68].nullable,
            childSerializers[69].nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            childSerializers[72].nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            ItemDeltaUpdateActionSerializer.nullable,
            BooleanSerializer.nullable,
            childSerializers[78].nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    /**
     * Reads one SearchForFacets by taking element indexes from the decoder until it reports
     * DECODE_DONE, storing each decoded value in a local and setting that element's bit. Elements
     * may arrive in any order and as any subset. For example, input holding only facet, indexName
     * and type yields bitMask1 = 7 (bits 0, 1 and 2), the other two masks 0, and all 78 optional
     * locals null. All masks and locals are then passed by position to the SearchForFacets
     * constructor.
     */
    override fun deserialize(decoder: Decoder): SearchForFacets {
        // The descriptor is read once into a local and passed to every decoder call, so
        // beginStructure, each element read and endStructure all name the same structure.
        val serialDesc = descriptor
        // Opens the structure. Every element below is read through this composite decoder, and it
        // is closed with endStructure only after the loop ends normally.
        val composite = decoder.beginStructure(serialDesc)
        // This is the same unchecked cast as in childSerializers. Table entries are used directly
        // as deserializers, and the Any result of each is cast back to its local's type in the
        // branches below.
        val childSerializers = SearchForFacets.childSerializers as Array<KSerializer<Any>>
        // One bit per decoded element: elements 0-31, 32-63 and 64-80
        var bitMask1 = 0
        // Second mask, for indexes 32 to 63, where index i sets bit i - 32. For example, analytics
        // at 32 sets bit 0 and advancedSyntax at 63 sets bit 31.
        var bitMask2 = 0
        // Third mask, for indexes 64 to 80, where index i sets bit i - 64. For example,
        // optionalWords at 64 sets bit 0 and maxFacetHits at 80 sets bit 16.
        var bitMask3 = 0
        // Loop flag. Only the DECODE_DONE branch clears it, and an unknown index leaves the loop
        // by throwing instead.
        var decodedPosition = true

        // Every local, including the three required ones, starts as null, meaning not read yet. A
        // local still null after the loop goes to the constructor as null, with its bit clear
        // unless the input held an explicit null for it.
        var facet: String? = null
        var indexName: String? = null
        // type is required, but if the input lacks it this local stays null, and bit 2 of the
        // first mask stays clear, when both reach the constructor. This method raises no error of
        // its own for the gap.
        var type: SearchForFacetsType? = null
        var params: String? = null
        var query: String? = null
        var similarQuery: String? = null
        var filters: String? = null
        // The declared types of the table-backed locals are the types their branches cast to.
        // Changing a local's type here means changing the cast in its branch to match what the
        // table entry at that index produces.
        var facetFilters: ConfigDataSource? = null
        var optionalFilters: ClickAnalyticsSetting? = null
        var numericFilters: AnalyticsSetting? = null
        var tagFilters: TagFilters? = null
        var sumOrFiltersScores: Boolean? = null
        var restrictSearchableAttributes: List<String>? = null
        var facets: List<String>? = null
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
        var insidePolygon: List<ArgLowByAndArgHighNearAndArgHighByAndArgLowNear>? = null
        var naturalLanguages: List<SearchLanguageCode>? = null
        var ruleContexts: List<String>? = null
        var personalizationImpact: Int? = null
        var userToken: String? = null
        var getRankingInfo: Boolean? = null
        var synonyms: Boolean? = null
        var clickAnalytics: Boolean? = null
        var analytics: Boolean? = null
        var analyticsTags: List<String?>? = null
        var percentileComputation: Boolean? = null
        var enableABTest: Boolean? = null
        var attributesToRetrieve: List<String?>? = null
        var ranking: List<Ranking>? = null
        var customRanking: List<SortReplica?>? = null
        var relevancyStrictness: Int? = null
        var attributesToHighlight: List<String?>? = null
        var attributesToSnippet: List<String>? = null
        var highlightPreTag: String? = null
        var highlightPostTag: String? = null
        var snippetEllipsisText: String? = null
        var restrictHighlightAndSnippetArrays: Boolean? = null
        var hitsPerPage: Int? = null
        var minWordSizefor1Typo: Int? = null
        var minWordSizefor2Typos: Int? = null
        var typoTolerance: QueryLanguageSetting? = null
        var allowTyposOnNumericTokens: Boolean? = null
        var disableTypoToleranceOnAttributes: List<String?>? = null
        var ignorePlurals: AdvancedSyntaxFeatures? = null
        var removeStopWords: RenderingContentSetting? = null
        var keepDiacriticsOnCharacters: String? = null
        var queryLanguages: List<SearchLanguageCode?>? = null
        var decompoundQuery: Boolean? = null
        var enableRules: Boolean? = null
        var enablePersonalization: Boolean? = null
        var queryType: Analytics? = null
        var removeWordsIfNoResults: SortFacetValuesSetting? = null
        var mode: NullValue? = null
        var semanticSearch: Ranking? = null
        var advancedSyntax: Boolean? = null
        var optionalWords: MinProximitySetting? = null
        var disableExactOnAttributes: List<String>? = null
        var exactOnSingleWordQuery: ParamsPart? = null
        var alternativesAsExact: List<String>? = null
        var advancedSyntaxFeatures: List<String>? = null
        var distinct: FacetValuesSort? = null
        var replaceSynonymsInHighlight: Boolean? = null
        var minProximity: Int? = null
        var responseFields: List<String?>? = null
        var maxValuesPerFacet: Int? = null
        var sortFacetValuesBy: String? = null
        var attributeCriteriaComputedByMinProximity: Boolean? = null
        var renderingContent: HighlightSetting? = null
        var enableReRanking: Boolean? = null
        var reRankingApplyFilter: Page? = null
        var facetQuery: String? = null
        var maxFacetHits: Int? = null

        // Runs once for each element the decoder yields, plus a final pass for DECODE_DONE. Each
        // branch stores one value and sets exactly one bit. A key that appears twice runs its
        // branch twice: the local is overwritten and the bit, already set, stays set.
        while (decodedPosition) {
            // The returned index is the descriptor position of the element found in the input, so
            // each branch number must equal the position of the matching addElement call.
            when (val elementPosition = composite.decodeElementIndex(serialDesc)) {
                // facet is required and is read with decodeStringElement, which yields a non-null
                // String. Bit 0 of the first mask records that it was present.
                0 -> {
                    facet = composite.decodeStringElement(serialDesc, 0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    indexName = composite.decodeStringElement(serialDesc, 1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                // type is read with the model's entry at index 2, with no null handling, and its
                // Any result is cast to SearchForFacetsType.
                2 -> {
                    // The current value is passed as previousValue, so a format that supports
                    // updating can build on an earlier occurrence of the same key. Otherwise the
                    // later occurrence replaces it.
                    type = composite.decodeSerializableElement(serialDesc, 2, childSerializers[2], type) as SearchForFacetsType
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                // From here on each element is read with decodeNullableSerializableElement, so a
                // present key holding null still sets its bit while the local stays null. For
                // example, input with params set to null gives params = null with bitMask1 bit 3
                // (value 8) set, whereas omitting params leaves bit 3 clear. The masks thus let
                // the constructor tell an explicit null from an absent key.
                3 -> {
                    params = composite.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, params)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                4 -> {
                    query = composite.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, query)
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                5 -> {
                    similarQuery = composite.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, similarQuery)
                    bitMask1 = bitMask1 or (1 shl 5)
                }
                6 -> {
                    filters = composite.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, filters)
                    bitMask1 = bitMask1 or (1 shl 6)
                }
                // Table-backed elements pass the model's childSerializers entry at the same index
                // and cast the Any result back to the local's nullable type. The nullable variant
                // itself handles a null in the input, so the entry is called only for non-null
                // values.
                7 -> {
                    facetFilters = composite.decodeNullableSerializableElement(serialDesc, 7, childSerializers[7], facetFilters) as ConfigDataSource?
                    bitMask1 = bitMask1 or (1 shl 7)
                }
                8 -> {
                    optionalFilters = composite.decodeNullableSerializableElement(serialDesc, 8, childSerializers[8], optionalFilters) as ClickAnalyticsSetting?
                    bitMask1 = bitMask1 or (1 shl 8)
                }
                9 -> {
                    numericFilters = composite.decodeNullableSerializableElement(serialDesc, 9, childSerializers[9], numericFilters) as AnalyticsSetting?
                    bitMask1 = bitMask1 or (1 shl 9)
                }
                10 -> {
                    tagFilters = composite.decodeNullableSerializableElement(serialDesc, 10, childSerializers[10], tagFilters) as TagFilters?
                    bitMask1 = bitMask1 or (1 shl 10)
                }
                // Boolean elements use the built-in BooleanSerializer directly instead of a table
                // entry. Its result is already Boolean?, so no cast is needed.
                11 -> {
                    sumOrFiltersScores = composite.decodeNullableSerializableElement(serialDesc, 11, BooleanSerializer, sumOrFiltersScores)
                    bitMask1 = bitMask1 or (1 shl 11)
                }
                12 -> {
                    restrictSearchableAttributes = composite.decodeNullableSerializableElement(serialDesc, 12, childSerializers[12], restrictSearchableAttributes) as List<String>?
                    bitMask1 = bitMask1 or (1 shl 12)
                }
                13 -> {
                    facets = composite.decodeNullableSerializableElement(serialDesc, 13, childSerializers[13], facets) as List<String>?
                    bitMask1 = bitMask1 or (1 shl 13)
                }
                14 -> {
                    facetingAfterDistinct = composite.decodeNullableSerializableElement(serialDesc, 14, BooleanSerializer, facetingAfterDistinct)
                    bitMask1 = bitMask1 or (1 shl 14)
                }
                // Int elements such as page likewise use IntSerializer directly. A number that
                // does not fit an Int is left to the format's own int decoding to reject.
                15 -> {
                    page = composite.decodeNullableSerializableElement(serialDesc, 15, IntSerializer, page)
                    bitMask1 = bitMask1 or (1 shl 15)
                }
                16 -> {
                    offset = composite.decodeNullableSerializableElement(serialDesc, 16, IntSerializer, offset)
                    bitMask1 = bitMask1 or (1 shl 16)
                }
                17 -> {
                    length = composite.decodeNullableSerializableElement(serialDesc, 17, IntSerializer, length)
                    bitMask1 = bitMask1 or (1 shl 17)
                }
                18 -> {
                    aroundLatLng = composite.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, aroundLatLng)
                    bitMask1 = bitMask1 or (1 shl 18)
                }
                19 -> {
                    aroundLatLngViaIP = composite.decodeNullableSerializableElement(serialDesc, 19, BooleanSerializer, aroundLatLngViaIP)
                    bitMask1 = bitMask1 or (1 shl 19)
                }
                20 -> {
                    aroundRadius = composite.decodeNullableSerializableElement(serialDesc, 20, childSerializers[20], aroundRadius) as AroundLatLng?
                    bitMask1 = bitMask1 or (1 shl 20)
                }
                21 -> {
                    aroundPrecision = composite.decodeNullableSerializableElement(serialDesc, 21, childSerializers[21], aroundPrecision) as DependencyKey?
                    bitMask1 = bitMask1 or (1 shl 21)
                }
                22 -> {
                    minimumAroundRadius = composite.decodeNullableSerializableElement(serialDesc, 22, IntSerializer, minimumAroundRadius)
                    bitMask1 = bitMask1 or (1 shl 22)
                }
                23 -> {
                    insideBoundingBox = composite.decodeNullableSerializableElement(serialDesc, 23, childSerializers[23], insideBoundingBox) as Value?
                    bitMask1 = bitMask1 or (1 shl 23)
                }
                // insidePolygon, like every list-typed element, is decoded as one element by the
                // table entry at its index. That entry, not this loop, reads the list's items, so
                // the bit records only that the list key was present, whatever its length.
                24 -> {
                    insidePolygon = composite.decodeNullableSerializableElement(serialDesc, 24, childSerializers[24], insidePolygon) as List<ArgLowByAndArgHighNearAndArgHighByAndArgLowNear>?
                    bitMask1 = bitMask1 or (1 shl 24)
                }
                25 -> {
                    naturalLanguages = composite.decodeNullableSerializableElement(serialDesc, 25, childSerializers[25], naturalLanguages) as List<SearchLanguageCode>?
                    bitMask1 = bitMask1 or (1 shl 25)
                }
                26 -> {
                    ruleContexts = composite.decodeNullableSerializableElement(serialDesc, 26, childSerializers[26], ruleContexts) as List<String>?
                    bitMask1 = bitMask1 or (1 shl 26)
                }
                27 -> {
                    personalizationImpact = composite.decodeNullableSerializableElement(serialDesc, 27, IntSerializer, personalizationImpact)
                    bitMask1 = bitMask1 or (1 shl 27)
                }
                28 -> {
                    userToken = composite.decodeNullableSerializableElement(serialDesc, 28, StringSerializer, userToken)
                    bitMask1 = bitMask1 or (1 shl 28)
                }
                29 -> {
                    getRankingInfo = composite.decodeNullableSerializableElement(serialDesc, 29, BooleanSerializer, getRankingInfo)
                    bitMask1 = bitMask1 or (1 shl 29)
                }
                30 -> {
                    synonyms = composite.decodeNullableSerializableElement(serialDesc, 30, BooleanSerializer, synonyms)
                    bitMask1 = bitMask1 or (1 shl 30)
                }
                // clickAnalytics at index 31 takes the top bit of the first mask. 1 shl 31 is
                // Int.MIN_VALUE, so any mask with this bit set is negative, which is expected.
                // With all of indexes 0 to 31 present, bitMask1 equals -1.
                31 -> {
                    clickAnalytics = composite.decodeNullableSerializableElement(serialDesc, 31, BooleanSerializer, clickAnalytics)
                    bitMask1 = bitMask1 or (1 shl 31)
                }
                // Index 32 starts the second mask at bit 0, since 32 - 32 = 0. Setting 1 shl 0 in
                // bitMask1 here instead would mark facet as present.
                32 -> {
                    analytics = composite.decodeNullableSerializableElement(serialDesc, 32, BooleanSerializer, analytics)
                    bitMask2 = bitMask2 or (1 shl 0)
                }
                // analyticsTags is a list whose items may themselves be null, so the cast targets
                // List<String?>?. The inner nullability comes from the table entry at index 33,
                // not from the nullable wrapper used for the element.
                33 -> {
                    analyticsTags = composite.decodeNullableSerializableElement(serialDesc, 33, childSerializers[33], analyticsTags) as List<String?>?
                    bitMask2 = bitMask2 or (1 shl 1)
                }
                34 -> {
                    percentileComputation = composite.decodeNullableSerializableElement(serialDesc, 34, BooleanSerializer, percentileComputation)
                    bitMask2 = bitMask2 or (1 shl 2)
                }
                35 -> {
                    enableABTest = composite.decodeNullableSerializableElement(serialDesc, 35, BooleanSerializer, enableABTest)
                    bitMask2 = bitMask2 or (1 shl 3)
                }
                36 -> {
                    attributesToRetrieve = composite.decodeNullableSerializableElement(serialDesc, 36, childSerializers[36], attributesToRetrieve) as List<String?>?
                    bitMask2 = bitMask2 or (1 shl 4)
                }
                37 -> {
                    ranking = composite.decodeNullableSerializableElement(serialDesc, 37, childSerializers[37], ranking) as List<Ranking>?
                    bitMask2 = bitMask2 or (1 shl 5)
                }
                38 -> {
                    customRanking = composite.decodeNullableSerializableElement(serialDesc, 38, childSerializers[38], customRanking) as List<SortReplica?>?
                    bitMask2 = bitMask2 or (1 shl 6)
                }
                39 -> {
                    relevancyStrictness = composite.decodeNullableSerializableElement(serialDesc, 39, IntSerializer, relevancyStrictness)
                    bitMask2 = bitMask2 or (1 shl 7)
                }
                40 -> {
                    attributesToHighlight = composite.decodeNullableSerializableElement(serialDesc, 40, childSerializers[40], attributesToHighlight) as List<String?>?
                    bitMask2 = bitMask2 or (1 shl 8)
                }
                41 -> {
                    attributesToSnippet = composite.decodeNullableSerializableElement(serialDesc, 41, childSerializers[41], attributesToSnippet) as List<String>?
                    bitMask2 = bitMask2 or (1 shl 9)
                }
                42 -> {
                    highlightPreTag = composite.decodeNullableSerializableElement(serialDesc, 42, StringSerializer, highlightPreTag)
                    bitMask2 = bitMask2 or (1 shl 10)
                }
                43 -> {
                    highlightPostTag = composite.decodeNullableSerializableElement(serialDesc, 43, StringSerializer, highlightPostTag)
                    bitMask2 = bitMask2 or (1 shl 11)
                }
                44 -> {
                    snippetEllipsisText = composite.decodeNullableSerializableElement(serialDesc, 44, StringSerializer, snippetEllipsisText)
                    bitMask2 = bitMask2 or (1 shl 12)
                }
                45 -> {
                    restrictHighlightAndSnippetArrays = composite.decodeNullableSerializableElement(serialDesc, 45, BooleanSerializer, restrictHighlightAndSnippetArrays)
                    bitMask2 = bitMask2 or (1 shl 13)
                }
                46 -> {
                    hitsPerPage = composite.decodeNullableSerializableElement(serialDesc, 46, IntSerializer, hitsPerPage)
                    bitMask2 = bitMask2 or (1 shl 14)
                }
                47 -> {
                    minWordSizefor1Typo = composite.decodeNullableSerializableElement(serialDesc, 47, IntSerializer, minWordSizefor1Typo)
                    bitMask2 = bitMask2 or (1 shl 15)
                }
                48 -> {
                    minWordSizefor2Typos = composite.decodeNullableSerializableElement(serialDesc, 48, IntSerializer, minWordSizefor2Typos)
                    bitMask2 = bitMask2 or (1 shl 16)
                }
                // typoTolerance at index 49 sets bit 17 of the second mask (49 - 32 = 17). The
                // same subtraction gives the bit for every branch up to index 63.
                49 -> {
                    typoTolerance = composite.decodeNullableSerializableElement(serialDesc, 49, childSerializers[49], typoTolerance) as QueryLanguageSetting?
                    bitMask2 = bitMask2 or (1 shl 17)
                }
                50 -> {
                    allowTyposOnNumericTokens = composite.decodeNullableSerializableElement(serialDesc, 50, BooleanSerializer, allowTyposOnNumericTokens)
                    bitMask2 = bitMask2 or (1 shl 18)
                }
                51 -> {
                    disableTypoToleranceOnAttributes = composite.decodeNullableSerializableElement(serialDesc, 51, childSerializers[51], disableTypoToleranceOnAttributes) as List<String?>?
                    bitMask2 = bitMask2 or (1 shl 19)
                }
                52 -> {
                    ignorePlurals = composite.decodeNullableSerializableElement(serialDesc, 52, childSerializers[52], ignorePlurals) as AdvancedSyntaxFeatures?
                    bitMask2 = bitMask2 or (1 shl 20)
                }
                53 -> {
                    removeStopWords = composite.decodeNullableSerializableElement(serialDesc, 53, childSerializers[53], removeStopWords) as RenderingContentSetting?
                    bitMask2 = bitMask2 or (1 shl 21)
                }
                54 -> {
                    keepDiacriticsOnCharacters = composite.decodeNullableSerializableElement(serialDesc, 54, StringSerializer, keepDiacriticsOnCharacters)
                    bitMask2 = bitMask2 or (1 shl 22)
                }
                55 -> {
                    queryLanguages = composite.decodeNullableSerializableElement(serialDesc, 55, childSerializers[55], queryLanguages) as List<SearchLanguageCode?>?
                    bitMask2 = bitMask2 or (1 shl 23)
                }
                56 -> {
                    decompoundQuery = composite.decodeNullableSerializableElement(serialDesc, 56, BooleanSerializer, decompoundQuery)
                    bitMask2 = bitMask2 or (1 shl 24)
                }
                57 -> {
                    enableRules = composite.decodeNullableSerializableElement(serialDesc, 57, BooleanSerializer, enableRules)
                    bitMask2 = bitMask2 or (1 shl 25)
                }
                58 -> {
                    enablePersonalization = composite.decodeNullableSerializableElement(serialDesc, 58, BooleanSerializer, enablePersonalization)
                    bitMask2 = bitMask2 or (1 shl 26)
                }
                59 -> {
                    queryType = composite.decodeNullableSerializableElement(serialDesc, 59, childSerializers[59], queryType) as Analytics?
                    bitMask2 = bitMask2 or (1 shl 27)
                }
                60 -> {
                    removeWordsIfNoResults = composite.decodeNullableSerializableElement(serialDesc, 60, childSerializers[60], removeWordsIfNoResults) as SortFacetValuesSetting?
                    bitMask2 = bitMask2 or (1 shl 28)
                }
                61 -> {
                    mode = composite.decodeNullableSerializableElement(serialDesc, 61, childSerializers[61], mode) as NullValue?
                    bitMask2 = bitMask2 or (1 shl 29)
                }
                // Index 62 is read with ParamsItemNumberValueSerializer passed directly, with no
                // table lookup and no cast. childSerializers lists the same serializer at this
                // index, and serialize writes with it too.
                62 -> {
                    semanticSearch = composite.decodeNullableSerializableElement(serialDesc, 62, ParamsItemNumberValueSerializer, semanticSearch)
                    bitMask2 = bitMask2 or (1 shl 30)
                }
                // advancedSyntax at 63 takes the sign bit of the second mask, 1 shl 31, just as
                // clickAnalytics does in the first mask.
                63 -> {
                    advancedSyntax = composite.decodeNullableSerializableElement(serialDesc, 63, BooleanSerializer, advancedSyntax)
                    bitMask2 = bitMask2 or (1 shl 31)
                }
                // Index 64 opens the third mask at bit 0 (64 - 64 = 0). Every later branch sets
                // bit index - 64 of bitMask3.
                64 -> {
                    optionalWords = composite.decodeNullableSerializableElement(serialDesc, 64, childSerializers[64], optionalWords) as MinProximitySetting?
                    bitMask3 = bitMask3 or (1 shl 0)
                }
                65 -> {
                    disableExactOnAttributes = composite.decodeNullableSerializableElement(serialDesc, 65, childSerializers[65], disableExactOnAttributes) as List<String>?
                    bitMask3 = bitMask3 or (1 shl 1)
                }
                66 -> {
                    exactOnSingleWordQuery = composite.decodeNullableSerializableElement(serialDesc, 66, childSerializers[66], exactOnSingleWordQuery) as ParamsPart?
                    bitMask3 = bitMask3 or (1 shl 2)
                }
                67 -> {
                    alternativesAsExact = composite.decodeNullableSerializableElement(serialDesc, 67, childSerializers[67], alternativesAsExact) as List<String>?
                    bitMask3 = bitMask3 or (1 shl 3)
                }
                68 -> {
                    advancedSyntaxFeatures = composite.decodeNullableSerializableElement(serialDesc, 68, childSerializers[68], advancedSyntaxFeatures) as List<String>?
                    bitMask3 = bitMask3 or (1 shl 4)
                }
                69 -> {
                    distinct = composite.decodeNullableSerializableElement(serialDesc, 69, childSerializers[69], distinct) as FacetValuesSort?
                    bitMask3 = bitMask3 or (1 shl 5)
                }
                70 -> {
                    replaceSynonymsInHighlight = composite.decodeNullableSerializableElement(serialDesc, 70, BooleanSerializer, replaceSynonymsInHighlight)
                    bitMask3 = bitMask3 or (1 shl 6)
                }
                71 -> {
                    minProximity = composite.decodeNullableSerializableElement(serialDesc, 71, IntSerializer, minProximity)
                    bitMask3 = bitMask3 or (1 shl 7)
                }
                // responseFields at index 72 sets bit 8 of the third mask (72 - 64 = 8). Its list
                // items may be null, as the cast to List<String?>? shows.
                72 -> {
                    responseFields = composite.decodeNullableSerializableElement(serialDesc, 72, childSerializers[72], responseFields) as List<String?>?
                    bitMask3 = bitMask3 or (1 shl 8)
                }
                73 -> {
                    maxValuesPerFacet = composite.decodeNullableSerializableElement(serialDesc, 73, IntSerializer, maxValuesPerFacet)
                    bitMask3 = bitMask3 or (1 shl 9)
                }
                74 -> {
                    sortFacetValuesBy = composite.decodeNullableSerializableElement(serialDesc, 74, StringSerializer, sortFacetValuesBy)
                    bitMask3 = bitMask3 or (1 shl 10)
                }
                75 -> {
                    attributeCriteriaComputedByMinProximity = composite.decodeNullableSerializableElement(serialDesc, 75, BooleanSerializer, attributeCriteriaComputedByMinProximity)
                    bitMask3 = bitMask3 or (1 shl 11)
                }
                // Index 76 uses ItemDeltaUpdateActionSerializer directly, as childSerializers and
                // serialize also do at this index, so no cast follows.
                76 -> {
                    renderingContent = composite.decodeNullableSerializableElement(serialDesc, 76, ItemDeltaUpdateActionSerializer, renderingContent)
                    bitMask3 = bitMask3 or (1 shl 12)
                }
                77 -> {
                    enableReRanking = composite.decodeNullableSerializableElement(serialDesc, 77, BooleanSerializer, enableReRanking)
                    bitMask3 = bitMask3 or (1 shl 13)
                }
                78 -> {
                    reRankingApplyFilter = composite.decodeNullableSerializableElement(serialDesc, 78, childSerializers[78], reRankingApplyFilter) as Page?
                    bitMask3 = bitMask3 or (1 shl 14)
                }
                79 -> {
                    facetQuery = composite.decodeNullableSerializableElement(serialDesc, 79, StringSerializer, facetQuery)
                    bitMask3 = bitMask3 or (1 shl 15)
                }
                // maxFacetHits is the last element and sets bit 16 of the third mask. A full set
                // of indexes 64 to 80 gives bitMask3 = 131071, which is 2^17 - 1.
                80 -> {
                    maxFacetHits = composite.decodeNullableSerializableElement(serialDesc, 80, IntSerializer, maxFacetHits)
                    bitMask3 = bitMask3 or (1 shl 16)
                }
                // DECODE_DONE ends the loop. Any other index outside 0 to 80 raises
                // UnknownFieldException carrying that index, which aborts decoding before
                // endStructure runs and before any object is built.
                CompositeDecoder.DECODE_DONE -> decodedPosition = false
                else -> throw UnknownFieldException(elementPosition)
            }
        }

        // Closes the structure opened by beginStructure. It is reached only after DECODE_DONE, so
        // an exception inside the loop skips it.
        composite.endStructure(serialDesc)

        // Arguments go in a fixed order: the three masks first, then the 81 values in descriptor
        // index order. Many neighbours share a type, such as query and similarQuery (both
        // String?), so a swapped pair would still compile but would put each value in the other's
        // property. Keep this list in step with the descriptor.
        return SearchForFacets(
            bitMask1,
            bitMask2,
            bitMask3,
            facet,
            indexName,
            type,
            params,
            query,
            similarQuery,
            filters,
            facetFilters,
            optionalFilters,
            numericFilters,
            tagFilters,
            sumOrFiltersScores,
            restrictSearchableAttributes,
            facets,
            facetingAfterDistinct,
            page,
            offset,
            length,
            aroundLatLng,
            aroundLatLngViaIP,
            aroundRadius,
            aroundPrecision,
            minimumAroundRadius,
            insideBoundingBox,
            insidePolygon,
            naturalLanguages,
            ruleContexts,
            personalizationImpact,
            userToken,
            getRankingInfo,
            synonyms,
            clickAnalytics,
            analytics,
            analyticsTags,
            percentileComputation,
            enableABTest,
            attributesToRetrieve,
            ranking,
            customRanking,
            relevancyStrictness,
            attributesToHighlight,
            attributesToSnippet,
            highlightPreTag,
            highlightPostTag,
            snippetEllipsisText,
            restrictHighlightAndSnippetArrays,
            hitsPerPage,
            minWordSizefor1Typo,
            minWordSizefor2Typos,
            typoTolerance,
            allowTyposOnNumericTokens,
            disableTypoToleranceOnAttributes,
            ignorePlurals,
            removeStopWords,
            keepDiacriticsOnCharacters,
            queryLanguages,
            decompoundQuery,
            enableRules,
            enablePersonalization,
            queryType,
            removeWordsIfNoResults,
            mode,
            semanticSearch,
            advancedSyntax,
            optionalWords,
            disableExactOnAttributes,
            exactOnSingleWordQuery,
            alternativesAsExact,
            advancedSyntaxFeatures,
            distinct,
            replaceSynonymsInHighlight,
            minProximity,
            responseFields,
            maxValuesPerFacet,
            sortFacetValuesBy,
            attributeCriteriaComputedByMinProximity,
            renderingContent,
            enableReRanking,
            reRankingApplyFilter,
            facetQuery,
            maxFacetHits,
        )
    }

    /**
     * Writes value as a structure of up to 81 elements, in index order 0 to 80. The three required
     * elements are always written, and each optional one passes the same gate: the encoder wants
     * defaults, or the value is non-null. For example, with an encoder that does not encode
     * defaults, a value whose only non-null optional is page = 2 yields facet, indexName, type and
     * page. With one that does, all 81 are written, nulls included.
     */
    override fun serialize(encoder: Encoder, value: SearchForFacets) {
        // The descriptor is read once and passed to every encoder call, so the opening, each
        // element write and the closing all name the same structure.
        val serialDesc = descriptor
        // Opens the output structure. Every write below targets this composite encoder, and
        // endStructure closes it at the end.
        val composite = encoder.beginStructure(serialDesc)
        // This is the same cast as in deserialize, here so that table entries can serve as
        // serializers for the value's properties, which are passed as Any.
        val childSerializers = SearchForFacets.childSerializers as Array<KSerializer<Any>>

        // facet and indexName are non-null Strings written with encodeStringElement, with no
        // default check, so both appear in every output.
        composite.encodeStringElement(serialDesc, 0, value.facet)
        composite.encodeStringElement(serialDesc, 1, value.indexName)
        // type is written unconditionally with the model's entry at index 2, without a nullable
        // wrapper, matching its required flag in the descriptor.
        composite.encodeSerializableElement(serialDesc, 2, childSerializers[2], value.type)
        // Optional elements are written only when non-null or when defaults are encoded
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.params != null) {
            // The nullable write is used even though the gate may already have seen a non-null
            // value. When defaults are encoded, a null params is written as an explicit null
            // rather than skipped, and decoding that output sets bit 3 with params null.
            composite.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.params)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 4) || value.query != null) {
            composite.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.query)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.similarQuery != null) {
            composite.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.similarQuery)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || value.filters != null) {
            composite.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.filters)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 7) || value.facetFilters != null) {
            composite.encodeNullableSerializableElement(serialDesc, 7, childSerializers[7], value.facetFilters)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 8) || value.optionalFilters != null) {
            composite.encodeNullableSerializableElement(serialDesc, 8, childSerializers[8], value.optionalFilters)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 9) || value.numericFilters != null) {
            composite.encodeNullableSerializableElement(serialDesc, 9, childSerializers[9], value.numericFilters)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 10) || value.tagFilters != null) {
            composite.encodeNullableSerializableElement(serialDesc, 10, childSerializers[10], value.tagFilters)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 11) || value.sumOrFiltersScores != null) {
            composite.encodeNullableSerializableElement(serialDesc, 11, BooleanSerializer, value.sumOrFiltersScores)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 12) || value.restrictSearchableAttributes != null) {
            composite.encodeNullableSerializableElement(serialDesc, 12, childSerializers[12], value.restrictSearchableAttributes)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 13) || value.facets != null) {
            composite.encodeNullableSerializableElement(serialDesc, 13, childSerializers[13], value.facets)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 14) || value.facetingAfterDistinct != null) {
            composite.encodeNullableSerializableElement(serialDesc, 14, BooleanSerializer, value.facetingAfterDistinct)
        }
        // Only null counts as a default here. A non-null value is always written, even one such as
        // page = 0 or analytics = false that a reader might treat as a default.
        if (composite.shouldEncodeElementDefault(serialDesc, 15) || value.page != null) {
            composite.encodeNullableSerializableElement(serialDesc, 15, IntSerializer, value.page)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 16) || value.offset != null) {
            composite.encodeNullableSerializableElement(serialDesc, 16, IntSerializer, value.offset)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 17) || value.length != null) {
            composite.encodeNullableSerializableElement(serialDesc, 17, IntSerializer, value.length)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 18) || value.aroundLatLng != null) {
            composite.encodeNullableSerializableElement(serialDesc, 18, StringSerializer, value.aroundLatLng)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 19) || value.aroundLatLngViaIP != null) {
            composite.encodeNullableSerializableElement(serialDesc, 19, BooleanSerializer, value.aroundLatLngViaIP)
        }
        // Table-backed optional elements are written with the same table entry, at the same index,
        // that deserialize reads with. A change to one entry therefore affects reading and writing
        // alike.
        if (composite.shouldEncodeElementDefault(serialDesc, 20) || value.aroundRadius != null) {
            composite.encodeNullableSerializableElement(serialDesc, 20, childSerializers[20], value.aroundRadius)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 21) || value.aroundPrecision != null) {
            composite.encodeNullableSerializableElement(serialDesc, 21, childSerializers[21], value.aroundPrecision)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 22) || value.minimumAroundRadius != null) {
            composite.encodeNullableSerializableElement(serialDesc, 22, IntSerializer, value.minimumAroundRadius)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 23) || value.insideBoundingBox != null) {
            composite.encodeNullableSerializableElement(serialDesc, 23, childSerializers[23], value.insideBoundingBox)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 24) || value.insidePolygon != null) {
            composite.encodeNullableSerializableElement(serialDesc, 24, childSerializers[24], value.insidePolygon)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 25) || value.naturalLanguages != null) {
            composite.encodeNullableSerializableElement(serialDesc, 25, childSerializers[25], value.naturalLanguages)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 26) || value.ruleContexts != null) {
            composite.encodeNullableSerializableElement(serialDesc, 26, childSerializers[26], value.ruleContexts)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 27) || value.personalizationImpact != null) {
            composite.encodeNullableSerializableElement(serialDesc, 27, IntSerializer, value.personalizationImpact)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 28) || value.userToken != null) {
            composite.encodeNullableSerializableElement(serialDesc, 28, StringSerializer, value.userToken)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 29) || value.getRankingInfo != null) {
            composite.encodeNullableSerializableElement(serialDesc, 29, BooleanSerializer, value.getRankingInfo)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 30) || value.synonyms != null) {
            composite.encodeNullableSerializableElement(serialDesc, 30, BooleanSerializer, value.synonyms)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 31) || value.clickAnalytics != null) {
            composite.encodeNullableSerializableElement(serialDesc, 31, BooleanSerializer, value.clickAnalytics)
        }
        // Index 32 here is simply the descriptor position. The split into three masks applies only
        // while decoding and plays no part in encoding.
        if (composite.shouldEncodeElementDefault(serialDesc, 32) || value.analytics != null) {
            composite.encodeNullableSerializableElement(serialDesc, 32, BooleanSerializer, value.analytics)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 33) || value.analyticsTags != null) {
            composite.encodeNullableSerializableElement(serialDesc, 33, childSerializers[33], value.analyticsTags)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 34) || value.percentileComputation != null) {
            composite.encodeNullableSerializableElement(serialDesc, 34, BooleanSerializer, value.percentileComputation)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 35) || value.enableABTest != null) {
            composite.encodeNullableSerializableElement(serialDesc, 35, BooleanSerializer, value.enableABTest)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 36) || value.attributesToRetrieve != null) {
            composite.encodeNullableSerializableElement(serialDesc, 36, childSerializers[36], value.attributesToRetrieve)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 37) || value.ranking != null) {
            composite.encodeNullableSerializableElement(serialDesc, 37, childSerializers[37], value.ranking)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 38) || value.customRanking != null) {
            composite.encodeNullableSerializableElement(serialDesc, 38, childSerializers[38], value.customRanking)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 39) || value.relevancyStrictness != null) {
            composite.encodeNullableSerializableElement(serialDesc, 39, IntSerializer, value.relevancyStrictness)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 40) || value.attributesToHighlight != null) {
            composite.encodeNullableSerializableElement(serialDesc, 40, childSerializers[40], value.attributesToHighlight)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 41) || value.attributesToSnippet != null) {
            composite.encodeNullableSerializableElement(serialDesc, 41, childSerializers[41], value.attributesToSnippet)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 42) || value.highlightPreTag != null) {
            composite.encodeNullableSerializableElement(serialDesc, 42, StringSerializer, value.highlightPreTag)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 43) || value.highlightPostTag != null) {
            composite.encodeNullableSerializableElement(serialDesc, 43, StringSerializer, value.highlightPostTag)
        }
        // As with every optional element, the element index in the gate and in the write must be
        // the same number. A mismatch would test one element's default setting while writing
        // another's position.
        if (composite.shouldEncodeElementDefault(serialDesc, 44) || value.snippetEllipsisText != null) {
            composite.encodeNullableSerializableElement(serialDesc, 44, StringSerializer, value.snippetEllipsisText)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 45) || value.restrictHighlightAndSnippetArrays != null) {
            composite.encodeNullableSerializableElement(serialDesc, 45, BooleanSerializer, value.restrictHighlightAndSnippetArrays)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 46) || value.hitsPerPage != null) {
            composite.encodeNullableSerializableElement(serialDesc, 46, IntSerializer, value.hitsPerPage)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 47) || value.minWordSizefor1Typo != null) {
            composite.encodeNullableSerializableElement(serialDesc, 47, IntSerializer, value.minWordSizefor1Typo)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 48) || value.minWordSizefor2Typos != null) {
            composite.encodeNullableSerializableElement(serialDesc, 48, IntSerializer, value.minWordSizefor2Typos)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 49) || value.typoTolerance != null) {
            composite.encodeNullableSerializableElement(serialDesc, 49, childSerializers[49], value.typoTolerance)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 50) || value.allowTyposOnNumericTokens != null) {
            composite.encodeNullableSerializableElement(serialDesc, 50, BooleanSerializer, value.allowTyposOnNumericTokens)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 51) || value.disableTypoToleranceOnAttributes != null) {
            composite.encodeNullableSerializableElement(serialDesc, 51, childSerializers[51], value.disableTypoToleranceOnAttributes)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 52) || value.ignorePlurals != null) {
            composite.encodeNullableSerializableElement(serialDesc, 52, childSerializers[52], value.ignorePlurals)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 53) || value.removeStopWords != null) {
            composite.encodeNullableSerializableElement(serialDesc, 53, childSerializers[53], value.removeStopWords)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 54) || value.keepDiacriticsOnCharacters != null) {
            composite.encodeNullableSerializableElement(serialDesc, 54, StringSerializer, value.keepDiacriticsOnCharacters)
        }
        // queryLanguages is written as a single element by the table entry at index 55, which
        // writes the list's items, including any null items the list holds.
        if (composite.shouldEncodeElementDefault(serialDesc, 55) || value.queryLanguages != null) {
            composite.encodeNullableSerializableElement(serialDesc, 55, childSerializers[55], value.queryLanguages)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 56) || value.decompoundQuery != null) {
            composite.encodeNullableSerializableElement(serialDesc, 56, BooleanSerializer, value.decompoundQuery)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 57) || value.enableRules != null) {
            composite.encodeNullableSerializableElement(serialDesc, 57, BooleanSerializer, value.enableRules)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 58) || value.enablePersonalization != null) {
            composite.encodeNullableSerializableElement(serialDesc, 58, BooleanSerializer, value.enablePersonalization)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 59) || value.queryType != null) {
            composite.encodeNullableSerializableElement(serialDesc, 59, childSerializers[59], value.queryType)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 60) || value.removeWordsIfNoResults != null) {
            composite.encodeNullableSerializableElement(serialDesc, 60, childSerializers[60], value.removeWordsIfNoResults)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 61) || value.mode != null) {
            composite.encodeNullableSerializableElement(serialDesc, 61, childSerializers[61], value.mode)
        }
        // Index 62 is written with ParamsItemNumberValueSerializer directly, the same serializer
        // childSerializers lists and deserialize reads with at this index.
        if (composite.shouldEncodeElementDefault(serialDesc, 62) || value.semanticSearch != null) {
            composite.encodeNullableSerializableElement(serialDesc, 62, ParamsItemNumberValueSerializer, value.semanticSearch)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 63) || value.advancedSyntax != null) {
            composite.encodeNullableSerializableElement(serialDesc, 63, BooleanSerializer, value.advancedSyntax)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 64) || value.optionalWords != null) {
            composite.encodeNullableSerializableElement(serialDesc, 64, childSerializers[64], value.optionalWords)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 65) || value.disableExactOnAttributes != null) {
            composite.encodeNullableSerializableElement(serialDesc, 65, childSerializers[65], value.disableExactOnAttributes)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 66) || value.exactOnSingleWordQuery != null) {
            composite.encodeNullableSerializableElement(serialDesc, 66, childSerializers[66], value.exactOnSingleWordQuery)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 67) || value.alternativesAsExact != null) {
            composite.encodeNullableSerializableElement(serialDesc, 67, childSerializers[67], value.alternativesAsExact)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 68) || value.advancedSyntaxFeatures != null) {
            composite.encodeNullableSerializableElement(serialDesc, 68, childSerializers[68], value.advancedSyntaxFeatures)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 69) || value.distinct != null) {
            composite.encodeNullableSerializableElement(serialDesc, 69, childSerializers[69], value.distinct)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 70) || value.replaceSynonymsInHighlight != null) {
            composite.encodeNullableSerializableElement(serialDesc, 70, BooleanSerializer, value.replaceSynonymsInHighlight)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 71) || value.minProximity != null) {
            composite.encodeNullableSerializableElement(serialDesc, 71, IntSerializer, value.minProximity)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 72) || value.responseFields != null) {
            composite.encodeNullableSerializableElement(serialDesc, 72, childSerializers[72], value.responseFields)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 73) || value.maxValuesPerFacet != null) {
            composite.encodeNullableSerializableElement(serialDesc, 73, IntSerializer, value.maxValuesPerFacet)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 74) || value.sortFacetValuesBy != null) {
            composite.encodeNullableSerializableElement(serialDesc, 74, StringSerializer, value.sortFacetValuesBy)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 75) || value.attributeCriteriaComputedByMinProximity != null) {
            composite.encodeNullableSerializableElement(serialDesc, 75, BooleanSerializer, value.attributeCriteriaComputedByMinProximity)
        }
        // Index 76 is written with ItemDeltaUpdateActionSerializer directly, matching
        // childSerializers and deserialize at this index.
        if (composite.shouldEncodeElementDefault(serialDesc, 76) || value.renderingContent != null) {
            composite.encodeNullableSerializableElement(serialDesc, 76, ItemDeltaUpdateActionSerializer, value.renderingContent)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 77) || value.enableReRanking != null) {
            composite.encodeNullableSerializableElement(serialDesc, 77, BooleanSerializer, value.enableReRanking)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 78) || value.reRankingApplyFilter != null) {
            composite.encodeNullableSerializableElement(serialDesc, 78, childSerializers[78], value.reRankingApplyFilter)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 79) || value.facetQuery != null) {
            composite.encodeNullableSerializableElement(serialDesc, 79, StringSerializer, value.facetQuery)
        }
        // This is the last element. When its gate is false nothing is written for index 80, and
        // the structure just ends after the last element that passed its gate.
        if (composite.shouldEncodeElementDefault(serialDesc, 80) || value.maxFacetHits != null) {
            composite.encodeNullableSerializableElement(serialDesc, 80, IntSerializer, value.maxFacetHits)
        }

        // Closes the structure. It is reached only if every write above succeeded, and the format
        // uses it to finish the output for this value.
        composite.endStructure(serialDesc)
    }
}
