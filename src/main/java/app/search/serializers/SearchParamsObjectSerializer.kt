/*
 * Converts SearchParamsObject values to and from any kotlinx.serialization format through a fixed
 * table of 75 optional elements addressed by index. The descriptor fixes each element's name and
 * index. childSerializers supplies the matching serializer per index. deserialize reads elements
 * in whatever order the input gives, keeping one local per index plus presence bits, and serialize
 * writes each non-null property back under the same index. The index is the contract shared by the
 * descriptor order, the childSerializers array, the when branches, the constructor argument order
 * and the serialize calls, so all five must change together. The file-level suppressions and
 * opt-ins let the code use library internals such as GeneratedSerializer and
 * PluginGeneratedSerialDescriptor, and the Array<KSerializer<Any>> casts, without errors or
 * warnings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.search.serializers

import com.algolia.client.model.search.SearchParamsObject
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A singleton, so the descriptor and its element table are built once and shared by every encode
 * and decode call. Implementing GeneratedSerializer rather than only KSerializer adds
 * childSerializers and typeParametersSerializers, which the plugin-style descriptor below calls
 * back into.
 */
internal object SearchParamsObjectSerializer : GeneratedSerializer<SearchParamsObject> {
    /**
     * The serial name is the model's fully qualified class name, and 75 is the element count that
     * sizes the descriptor's internal tables, so it must equal the number of addElement calls
     * below. Passing this as the generated serializer lets the descriptor obtain each element's
     * own descriptor from childSerializers when a format asks for it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.algolia.client.model.search.SearchParamsObject", this, 75
    ).apply {
        // Call order assigns indices: query is 0, similarQuery 1, and so on up to
        // reRankingApplyFilter at 74. The true argument marks each element optional in the
        // descriptor. Inserting, removing or reordering a line here shifts every later index and
        // must be mirrored in childSerializers, deserialize, the constructor call and serialize.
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
        // page is index 11. deserialize therefore records it as 1 shl 11 = 0x800 in bitMask0, and
        // serialize writes it with IntSerializer at index 11.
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
        // enableABTest is index 31, the last element whose presence bit lives in bitMask0, as its
        // sign bit.
        addElement("enableABTest", true)
        // attributesToRetrieve is index 32, the first element tracked in bitMask1, where it takes
        // bit 0x1.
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
        addElement("semanticSearch", true)
        addElement("advancedSyntax", true)
        addElement("optionalWords", true)
        addElement("disableExactOnAttributes", true)
        addElement("exactOnSingleWordQuery", true)
        addElement("alternativesAsExact", true)
        // advancedSyntaxFeatures is index 64, the first element tracked in bitMask2.
        addElement("advancedSyntaxFeatures", true)
        addElement("distinct", true)
        addElement("replaceSynonymsInHighlight", true)
        addElement("minProximity", true)
        addElement("responseFields", true)
        addElement("maxValuesPerFacet", true)
        addElement("sortFacetValuesBy", true)
        addElement("attributeCriteriaComputedByMinProximity", true)
        addElement("renderingContent", true)
        addElement("enableReRanking", true)
        // reRankingApplyFilter is index 74, the last element. Its presence bit is 1 shl (74 - 64)
        // = 0x400 in bitMask2, and the element count passed above counts this line as the
        // seventy-fifth.
        addElement("reRankingApplyFilter", true)
    }

    /**
     * Returns one serializer per element index, in descriptor order, each wrapped with nullable
     * because every property may be absent or null. The array must stay exactly 75 long. Position
     * i must produce the same Kotlin type that deserialize stores for element i and that serialize
     * reads for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The companion's typeSerializers array is cast once so its entries can be handed out as
        // KSerializer<Any>. The cast is not checked per element at runtime because of type
        // erasure, so a mismatched entry only shows up when it is used.
        val typeSerializers = SearchParamsObject.typeSerializers as Array<KSerializer<Any>>
        // Companion slots are used by element number, for example typeSerializers[16] for
        // aroundRadius at index 16. Indices served by the built-in String, Boolean or Int
        // serializers, or by the two named serializer objects, leave their companion slot unused.
        return arrayOf(
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                typeSerializers[3].nullable,
                typeSerializers[4].nullable,
                typeSerializers[5].nullable,
                typeSerializers[6].nullable,
                BooleanSerializer.nullable,
                typeSerializers[8].nullable,
                typeSerializers[9].nullable,
                BooleanSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                typeSerializers[16].nullable,
                typeSerializers[17].nullable,
                IntSerializer.nullable,
                typeSerializers[19].nullable,
                typeSerializers[20].nullable,
                typeSerializers[21].nullable,
                typeSerializers[22].nullable,
                IntSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                typeSerializers[29].nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                typeSerializers[32].nullable,
                typeSerializers[33].nullable,
                typeSerializers[34].nullable,
                IntSerializer.nullable,
                typeSerializers[36].nullable,
                typeSerializers[37].nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                typeSerializers[45].nullable,
                BooleanSerializer.nullable,
                typeSerializers[47].nullable,
                typeSerializers[48].nullable,
                typeSerializers[49].nullable,
                StringSerializer.nullable,
                typeSerializers[51].nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                typeSerializers[55].nullable,
                typeSerializers[56].nullable,
                typeSerializers[57].nullable,
                AnalyticsTagSerializer.nullable,
                BooleanSerializer.nullable,
                typeSerializers[60].nullable,
                typeSerializers[61].nullable,
                typeSerializers[62].nullable,
                typeSerializers[63].nullable,
                typeSerializers[64].nullable,
                typeSerializers[65].nullable,
                BooleanSerializer.nullable,
                IntSerializer.nullable,
                typeSerializers[68].nullable,
                IntSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                RankingInfoSerializer.nullable,
                BooleanSerializer.nullable,
                typeSerializers[74].nullable,
        )
    }

    /**
     * Builds a SearchParamsObject from a structured decoder. It begins the structure, loops over
     * the element indices the decoder reports, and stores each value in the local for that index
     * while setting its presence bit. It then ends the structure and passes the three masks and
     * all 75 locals to the model's constructor. Elements missing from the input stay null with
     * their bit clear. Any index other than -1 or 0..74 stops decoding with UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SearchParamsObject {
        // beginStructure returns a CompositeDecoder bound to this descriptor. Every element read
        // below goes through dec rather than decoder, and the structure is closed with
        // endStructure before the result is built.
        val dec = decoder.beginStructure(descriptor)
        // One bit per element index that was read: 0..31, 32..63 and 64..74
        var bitMask0 = 0
        // Covers indices 32..63. The bit for index i is 1 shl (i - 32), so ranking at 33 sets 0x2.
        var bitMask1 = 0
        // Covers indices 64..74 and uses only its low 11 bits. Three Ints are the fewest that hold
        // 75 bits, since each holds 32. For example, 64 + 32 * 3 = 160 would leave room for growth
        // only up to index 95.
        var bitMask2 = 0
        // This is the same unchecked cast as in childSerializers. The slot at position index
        // supplies the serializer for the non-primitive elements in the branches below.
        val typeSerializers = SearchParamsObject.typeSerializers as Array<KSerializer<Any>>
        // Loop control. It is cleared only when decodeElementIndex returns -1, the
        // CompositeDecoder.DECODE_DONE value, so the loop runs once per decoded element plus one
        // final call.
        var flag = true
        // One local per element, numbered by index. Each starts as null, so an element absent from
        // the input reaches the constructor as null with its bit still zero, while an explicit
        // null in the input arrives as null with its bit set.
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: ConfigDataSource? = null
        var field4: ClickAnalyticsSetting? = null
        var field5: AnalyticsSetting? = null
        var field6: TagFilters? = null
        var field7: Boolean? = null
        var field8: List<String>? = null
        var field9: List<String>? = null
        var field10: Boolean? = null
        var field11: Int? = null
        var field12: Int? = null
        var field13: Int? = null
        var field14: String? = null
        var field15: Boolean? = null
        var field16: AroundLatLng? = null
        var field17: DependencyKey? = null
        var field18: Int? = null
        var field19: Value? = null
        var field20: List<String>? = null
        var field21: List<String>? = null
        var field22: List<String>? = null
        var field23: Int? = null
        var field24: String? = null
        var field25: Boolean? = null
        var field26: Boolean? = null
        var field27: Boolean? = null
        var field28: Boolean? = null
        var field29: List<String>? = null
        var field30: Boolean? = null
        var field31: Boolean? = null
        var field32: List<String>? = null
        var field33: List<String>? = null
        var field34: List<String>? = null
        var field35: Int? = null
        var field36: List<String>? = null
        var field37: List<String>? = null
        var field38: String? = null
        var field39: String? = null
        var field40: String? = null
        var field41: Boolean? = null
        var field42: Int? = null
        var field43: Int? = null
        var field44: Int? = null
        var field45: QueryLanguageSetting? = null
        var field46: Boolean? = null
        var field47: List<String>? = null
        var field48: AdvancedSyntaxFeatures? = null
        var field49: RenderingContentSetting? = null
        var field50: String? = null
        var field51: List<String>? = null
        var field52: Boolean? = null
        var field53: Boolean? = null
        var field54: Boolean? = null
        var field55: Analytics? = null
        var field56: SortFacetValuesSetting? = null
        var field57: NullValue? = null
        var field58: Ranking? = null
        var field59: Boolean? = null
        var field60: MinProximitySetting? = null
        var field61: List<String>? = null
        var field62: ParamsPart? = null
        var field63: List<String>? = null
        var field64: List<String>? = null
        var field65: FacetValuesSort? = null
        var field66: Boolean? = null
        var field67: Int? = null
        var field68: List<String>? = null
        var field69: Int? = null
        var field70: String? = null
        var field71: Boolean? = null
        var field72: HighlightSetting? = null
        var field73: Boolean? = null
        var field74: Page? = null
        // Read elements in whatever order the decoder reports them until it signals the end
        while (flag) {
            // The format maps the next input key to its index through the descriptor's element
            // names. Indices arrive in input order, not in numeric order, and the same index can
            // come twice if the input repeats a key.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                // Each branch passes the field's current value as the previous value. A format
                // that merges repeated elements can therefore build on the earlier result, while
                // the OR keeps the presence bit set no matter how many times the key appears.
                0 -> {
                    // A literal null in the input still counts as present: field0 becomes null,
                    // but bit 0x1 is set, so the constructor sees that query was supplied.
                    field0 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    field1 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    field2 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    // typeSerializers[index] is typed KSerializer<Any>, so the decoded value is
                    // Any?. The as check restores the declared type, and a null result passes the
                    // cast unchanged. A value of another class would throw ClassCastException
                    // here.
                    field3 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field3) as ConfigDataSource?
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    field4 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field4) as ClickAnalyticsSetting?
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    field5 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field5) as AnalyticsSetting?
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    field6 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field6) as TagFilters?
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    field7 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field7)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    // For a List<String>? target, erasure means the cast only checks that the
                    // value is a List. The String element type is left to whatever serializer sits
                    // in slot 8.
                    field8 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field8) as List<String>?
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    field9 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field9) as List<String>?
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    field10 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field10)
                    bitMask0 = bitMask0 or 0x00000400
                }
                11 -> {
                    // In bitMask0 the bit for index i is 1 shl i, so index 11 gives 1 shl 11 =
                    // 0x800, which is the constant below.
                    field11 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field11)
                    bitMask0 = bitMask0 or 0x00000800
                }
                12 -> {
                    field12 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field12)
                    bitMask0 = bitMask0 or 0x00001000
                }
                13 -> {
                    field13 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field13)
                    bitMask0 = bitMask0 or 0x00002000
                }
                14 -> {
                    field14 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field14)
                    bitMask0 = bitMask0 or 0x00004000
                }
                15 -> {
                    field15 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field15)
                    bitMask0 = bitMask0 or 0x00008000
                }
                16 -> {
                    field16 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field16) as AroundLatLng?
                    bitMask0 = bitMask0 or 0x00010000
                }
                17 -> {
                    field17 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field17) as DependencyKey?
                    bitMask0 = bitMask0 or 0x00020000
                }
                18 -> {
                    // Index 18 follows the same rule: 1 shl 18 = 0x40000, which is exactly the
                    // constant used on the next line.
                    field18 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field18)
                    bitMask0 = bitMask0 or 0x00040000
                }
                19 -> {
                    field19 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field19) as Value?
                    bitMask0 = bitMask0 or 0x00080000
                }
                20 -> {
                    field20 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field20) as List<String>?
                    bitMask0 = bitMask0 or 0x00100000
                }
                21 -> {
                    field21 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field21) as List<String>?
                    bitMask0 = bitMask0 or 0x00200000
                }
                22 -> {
                    field22 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field22) as List<String>?
                    bitMask0 = bitMask0 or 0x00400000
                }
                23 -> {
                    field23 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field23)
                    bitMask0 = bitMask0 or 0x00800000
                }
                24 -> {
                    field24 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field24)
                    bitMask0 = bitMask0 or 0x01000000
                }
                25 -> {
                    field25 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field25)
                    bitMask0 = bitMask0 or 0x02000000
                }
                26 -> {
                    field26 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field26)
                    bitMask0 = bitMask0 or 0x04000000
                }
                27 -> {
                    field27 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field27)
                    bitMask0 = bitMask0 or 0x08000000
                }
                28 -> {
                    field28 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field28)
                    bitMask0 = bitMask0 or 0x10000000
                }
                29 -> {
                    field29 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field29) as List<String>?
                    bitMask0 = bitMask0 or 0x20000000
                }
                30 -> {
                    field30 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field30)
                    bitMask0 = bitMask0 or 0x40000000
                }
                31 -> {
                    field31 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field31)
                    // 0x80000000 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE.
                    // toInt() turns it into Int.MIN_VALUE, whose only set bit is bit 31, the slot
                    // for index 31.
                    bitMask0 = bitMask0 or 0x80000000.toInt()
                }
                32 -> {
                    // From index 32 on, bits go to bitMask1 and start again at 0x1. Putting a bit
                    // into the wrong mask would mark a different element as present.
                    field32 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field32) as List<String>?
                    bitMask1 = bitMask1 or 0x00000001
                }
                33 -> {
                    field33 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field33) as List<String>?
                    bitMask1 = bitMask1 or 0x00000002
                }
                34 -> {
                    field34 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field34) as List<String>?
                    bitMask1 = bitMask1 or 0x00000004
                }
                35 -> {
                    field35 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field35)
                    bitMask1 = bitMask1 or 0x00000008
                }
                36 -> {
                    field36 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field36) as List<String>?
                    bitMask1 = bitMask1 or 0x00000010
                }
                37 -> {
                    field37 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field37) as List<String>?
                    bitMask1 = bitMask1 or 0x00000020
                }
                38 -> {
                    field38 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field38)
                    bitMask1 = bitMask1 or 0x00000040
                }
                39 -> {
                    field39 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field39)
                    bitMask1 = bitMask1 or 0x00000080
                }
                40 -> {
                    field40 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field40)
                    bitMask1 = bitMask1 or 0x00000100
                }
                41 -> {
                    field41 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field41)
                    bitMask1 = bitMask1 or 0x00000200
                }
                42 -> {
                    field42 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field42)
                    bitMask1 = bitMask1 or 0x00000400
                }
                43 -> {
                    field43 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field43)
                    bitMask1 = bitMask1 or 0x00000800
                }
                44 -> {
                    field44 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field44)
                    bitMask1 = bitMask1 or 0x00001000
                }
                45 -> {
                    // Worked example for the second mask: 45 - 32 = 13 and 1 shl 13 = 0x2000, the
                    // constant on the following line.
                    field45 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field45) as QueryLanguageSetting?
                    bitMask1 = bitMask1 or 0x00002000
                }
                46 -> {
                    field46 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field46)
                    bitMask1 = bitMask1 or 0x00004000
                }
                47 -> {
                    field47 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field47) as List<String>?
                    bitMask1 = bitMask1 or 0x00008000
                }
                48 -> {
                    field48 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field48) as AdvancedSyntaxFeatures?
                    bitMask1 = bitMask1 or 0x00010000
                }
                49 -> {
                    field49 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field49) as RenderingContentSetting?
                    bitMask1 = bitMask1 or 0x00020000
                }
                50 -> {
                    field50 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field50)
                    bitMask1 = bitMask1 or 0x00040000
                }
                51 -> {
                    field51 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field51) as List<String>?
                    bitMask1 = bitMask1 or 0x00080000
                }
                52 -> {
                    field52 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field52)
                    bitMask1 = bitMask1 or 0x00100000
                }
                53 -> {
                    field53 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field53)
                    bitMask1 = bitMask1 or 0x00200000
                }
                54 -> {
                    field54 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field54)
                    bitMask1 = bitMask1 or 0x00400000
                }
                55 -> {
                    field55 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field55) as Analytics?
                    bitMask1 = bitMask1 or 0x00800000
                }
                56 -> {
                    // Index 56 maps to 1 shl (56 - 32) = 1 shl 24 = 0x01000000 in bitMask1, read
                    // through companion slot 56.
                    field56 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field56) as SortFacetValuesSetting?
                    bitMask1 = bitMask1 or 0x01000000
                }
                57 -> {
                    field57 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field57) as NullValue?
                    bitMask1 = bitMask1 or 0x02000000
                }
                58 -> {
                    field58 = dec.decodeNullableSerializableElement(descriptor, index, AnalyticsTagSerializer, field58)
                    bitMask1 = bitMask1 or 0x04000000
                }
                59 -> {
                    field59 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field59)
                    bitMask1 = bitMask1 or 0x08000000
                }
                60 -> {
                    field60 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field60) as MinProximitySetting?
                    bitMask1 = bitMask1 or 0x10000000
                }
                61 -> {
                    field61 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field61) as List<String>?
                    bitMask1 = bitMask1 or 0x20000000
                }
                62 -> {
                    field62 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field62) as ParamsPart?
                    bitMask1 = bitMask1 or 0x40000000
                }
                63 -> {
                    // As with index 31, the top bit of bitMask1 needs the Long literal converted
                    // with toInt(). This gives Int.MIN_VALUE for index 63.
                    field63 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field63) as List<String>?
                    bitMask1 = bitMask1 or 0x80000000.toInt()
                }
                64 -> {
                    // Index 64 opens the third mask, so its bit is 0x1 again, this time in
                    // bitMask2.
                    field64 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field64) as List<String>?
                    bitMask2 = bitMask2 or 0x00000001
                }
                65 -> {
                    field65 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field65) as FacetValuesSort?
                    bitMask2 = bitMask2 or 0x00000002
                }
                66 -> {
                    field66 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field66)
                    bitMask2 = bitMask2 or 0x00000004
                }
                67 -> {
                    // 67 - 64 = 3 and 1 shl 3 = 0x8 in bitMask2. This branch uses the built-in
                    // IntSerializer directly, not a companion slot.
                    field67 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field67)
                    bitMask2 = bitMask2 or 0x00000008
                }
                68 -> {
                    field68 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field68) as List<String>?
                    bitMask2 = bitMask2 or 0x00000010
                }
                69 -> {
                    field69 = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, field69)
                    bitMask2 = bitMask2 or 0x00000020
                }
                70 -> {
                    field70 = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, field70)
                    bitMask2 = bitMask2 or 0x00000040
                }
                71 -> {
                    field71 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field71)
                    bitMask2 = bitMask2 or 0x00000080
                }
                72 -> {
                    field72 = dec.decodeNullableSerializableElement(descriptor, index, RankingInfoSerializer, field72)
                    bitMask2 = bitMask2 or 0x00000100
                }
                73 -> {
                    field73 = dec.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, field73)
                    bitMask2 = bitMask2 or 0x00000200
                }
                74 -> {
                    // The last valid index. 74 - 64 = 10 and 1 shl 10 = 0x400, the highest bit any
                    // branch sets in bitMask2.
                    field74 = dec.decodeNullableSerializableElement(descriptor, index, typeSerializers[index], field74) as Page?
                    bitMask2 = bitMask2 or 0x00000400
                }
                else ->  {
                    // Reached for any index the branches above do not cover, including
                    // CompositeDecoder.UNKNOWN_NAME (-3). An unrecognised key therefore aborts
                    // decoding here unless the format itself skips such keys before reporting an
                    // index.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure after the loop has seen -1. It pairs with beginStructure above and
        // runs before the result is constructed, so the decoder is left positioned after this
        // object.
        dec.endStructure(descriptor)
        // The masks come first, then the fields in index order. The masks are the only record of
        // which elements appeared in the input, and they are handed to the constructor alongside
        // the values. Swapping two arguments of the same type, such as two Int? fields, would
        // still compile but would move values into the wrong properties.
        return SearchParamsObject(
                bitMask0, bitMask1, bitMask2, field0, field1, field2, field3, field4, field5, field6, field7, field8,
                field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19,
                field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30,
                field31, field32, field33, field34, field35, field36, field37, field38, field39, field40, field41,
                field42, field43, field44, field45, field46, field47, field48, field49, field50, field51, field52,
                field53, field54, field55, field56, field57, field58, field59, field60, field61, field62, field63,
                field64, field65, field66, field67, field68, field69, field70, field71, field72, field73, field74,
        )
    }

    /**
     * Writes value as a structure of up to 75 elements in index order. An element is emitted when
     * its property is non-null, or when the format's shouldEncodeElementDefault returns true for
     * that index. With that setting off, null properties are left out entirely, so an object with
     * only query set encodes a single element at index 0.
     */
    override fun serialize(encoder: Encoder, value: SearchParamsObject) {
        // output is the CompositeEncoder for this descriptor. Every element write below goes
        // through it, and the endStructure at the end pairs with this call.
        val output = encoder.beginStructure(descriptor)
        val serializationStrategy = SearchParamsObject.Companion
        // The default check comes first. When the format returns true, the element is written even
        // if the property is null, giving an explicit null in formats that have one. When it
        // returns false, only non-null values get through.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.query != null) {
            // This uses the same index and serializer as the deserialize branch for element 0. The
            // nullable write accepts the null that the default check can let through.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.query)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.similarQuery != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.similarQuery)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.filters != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.filters)
        }
        // Fetched only here because elements 0..2 need no companion serializer. From index 3 on,
        // the slot number always equals the element index used in the same call.
        val typeSerializers = SearchParamsObject.typeSerializers as Array<KSerializer<Any>>
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.facetFilters != null) {
            // The value is written with KSerializer<Any>, so the property's runtime class must
            // match what slot 3 expects. A mismatch would surface as an error from inside that
            // serializer.
            output.encodeNullableSerializableElement(descriptor, 3, typeSerializers[3], value.facetFilters)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.optionalFilters != null) {
            output.encodeNullableSerializableElement(descriptor, 4, typeSerializers[4], value.optionalFilters)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.numericFilters != null) {
            output.encodeNullableSerializableElement(descriptor, 5, typeSerializers[5], value.numericFilters)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.tagFilters != null) {
            output.encodeNullableSerializableElement(descriptor, 6, typeSerializers[6], value.tagFilters)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.sumOrFiltersScores != null) {
            output.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.sumOrFiltersScores)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.restrictSearchableAttributes != null) {
            output.encodeNullableSerializableElement(descriptor, 8, typeSerializers[8], value.restrictSearchableAttributes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.facets != null) {
            output.encodeNullableSerializableElement(descriptor, 9, typeSerializers[9], value.facets)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.facetingAfterDistinct != null) {
            output.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer, value.facetingAfterDistinct)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.page != null) {
            // page is written at index 11 with IntSerializer, matching the branch that sets 0x800
            // during decoding. A round trip therefore restores both the value and its presence
            // bit.
            output.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.page)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.offset != null) {
            output.encodeNullableSerializableElement(descriptor, 12, IntSerializer, value.offset)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.length != null) {
            output.encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.length)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.aroundLatLng != null) {
            output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.aroundLatLng)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.aroundLatLngViaIP != null) {
            output.encodeNullableSerializableElement(descriptor, 15, BooleanSerializer, value.aroundLatLngViaIP)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.aroundRadius != null) {
            output.encodeNullableSerializableElement(descriptor, 16, typeSerializers[16], value.aroundRadius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.aroundPrecision != null) {
            output.encodeNullableSerializableElement(descriptor, 17, typeSerializers[17], value.aroundPrecision)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.minimumAroundRadius != null) {
            // Index 18 uses IntSerializer, the same serializer the deserialize branch for 18
            // decodes with. Encoder and decoder must use matching serializers for the value to
            // survive a round trip.
            output.encodeNullableSerializableElement(descriptor, 18, IntSerializer, value.minimumAroundRadius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.insideBoundingBox != null) {
            output.encodeNullableSerializableElement(descriptor, 19, typeSerializers[19], value.insideBoundingBox)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.insidePolygon != null) {
            output.encodeNullableSerializableElement(descriptor, 20, typeSerializers[20], value.insidePolygon)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.naturalLanguages != null) {
            output.encodeNullableSerializableElement(descriptor, 21, typeSerializers[21], value.naturalLanguages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.ruleContexts != null) {
            output.encodeNullableSerializableElement(descriptor, 22, typeSerializers[22], value.ruleContexts)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.personalizationImpact != null) {
            output.encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.personalizationImpact)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.userToken != null) {
            output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.userToken)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.getRankingInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 25, BooleanSerializer, value.getRankingInfo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.synonyms != null) {
            output.encodeNullableSerializableElement(descriptor, 26, BooleanSerializer, value.synonyms)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.clickAnalytics != null) {
            output.encodeNullableSerializableElement(descriptor, 27, BooleanSerializer, value.clickAnalytics)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.analytics != null) {
            output.encodeNullableSerializableElement(descriptor, 28, BooleanSerializer, value.analytics)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.analyticsTags != null) {
            // analyticsTags goes through companion slot 29. The same slot serves decoding, so the
            // encoded shape is the one the decoder expects.
            output.encodeNullableSerializableElement(descriptor, 29, typeSerializers[29], value.analyticsTags)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.percentileComputation != null) {
            output.encodeNullableSerializableElement(descriptor, 30, BooleanSerializer, value.percentileComputation)
        }
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.enableABTest != null) {
            output.encodeNullableSerializableElement(descriptor, 31, BooleanSerializer, value.enableABTest)
        }
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.attributesToRetrieve != null) {
            // attributesToRetrieve at 32 is written with slot 32. On decoding, the same element
            // sets bit 0x1 of bitMask1.
            output.encodeNullableSerializableElement(descriptor, 32, typeSerializers[32], value.attributesToRetrieve)
        }
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.ranking != null) {
            output.encodeNullableSerializableElement(descriptor, 33, typeSerializers[33], value.ranking)
        }
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.customRanking != null) {
            output.encodeNullableSerializableElement(descriptor, 34, typeSerializers[34], value.customRanking)
        }
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.relevancyStrictness != null) {
            output.encodeNullableSerializableElement(descriptor, 35, IntSerializer, value.relevancyStrictness)
        }
        if (output.shouldEncodeElementDefault(descriptor, 36) || value.attributesToHighlight != null) {
            output.encodeNullableSerializableElement(descriptor, 36, typeSerializers[36], value.attributesToHighlight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 37) || value.attributesToSnippet != null) {
            output.encodeNullableSerializableElement(descriptor, 37, typeSerializers[37], value.attributesToSnippet)
        }
        if (output.shouldEncodeElementDefault(descriptor, 38) || value.highlightPreTag != null) {
            output.encodeNullableSerializableElement(descriptor, 38, StringSerializer, value.highlightPreTag)
        }
        if (output.shouldEncodeElementDefault(descriptor, 39) || value.highlightPostTag != null) {
            output.encodeNullableSerializableElement(descriptor, 39, StringSerializer, value.highlightPostTag)
        }
        if (output.shouldEncodeElementDefault(descriptor, 40) || value.snippetEllipsisText != null) {
            output.encodeNullableSerializableElement(descriptor, 40, StringSerializer, value.snippetEllipsisText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 41) || value.restrictHighlightAndSnippetArrays != null) {
            output.encodeNullableSerializableElement(descriptor, 41, BooleanSerializer, value.restrictHighlightAndSnippetArrays)
        }
        if (output.shouldEncodeElementDefault(descriptor, 42) || value.hitsPerPage != null) {
            output.encodeNullableSerializableElement(descriptor, 42, IntSerializer, value.hitsPerPage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 43) || value.minWordSizefor1Typo != null) {
            output.encodeNullableSerializableElement(descriptor, 43, IntSerializer, value.minWordSizefor1Typo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 44) || value.minWordSizefor2Typos != null) {
            output.encodeNullableSerializableElement(descriptor, 44, IntSerializer, value.minWordSizefor2Typos)
        }
        if (output.shouldEncodeElementDefault(descriptor, 45) || value.typoTolerance != null) {
            // typoTolerance at 45 uses slot 45. Decoding it sets 0x2000 in bitMask1, as traced in
            // deserialize.
            output.encodeNullableSerializableElement(descriptor, 45, typeSerializers[45], value.typoTolerance)
        }
        if (output.shouldEncodeElementDefault(descriptor, 46) || value.allowTyposOnNumericTokens != null) {
            output.encodeNullableSerializableElement(descriptor, 46, BooleanSerializer, value.allowTyposOnNumericTokens)
        }
        if (output.shouldEncodeElementDefault(descriptor, 47) || value.disableTypoToleranceOnAttributes != null) {
            output.encodeNullableSerializableElement(descriptor, 47, typeSerializers[47], value.disableTypoToleranceOnAttributes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 48) || value.ignorePlurals != null) {
            output.encodeNullableSerializableElement(descriptor, 48, typeSerializers[48], value.ignorePlurals)
        }
        if (output.shouldEncodeElementDefault(descriptor, 49) || value.removeStopWords != null) {
            output.encodeNullableSerializableElement(descriptor, 49, typeSerializers[49], value.removeStopWords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 50) || value.keepDiacriticsOnCharacters != null) {
            output.encodeNullableSerializableElement(descriptor, 50, StringSerializer, value.keepDiacriticsOnCharacters)
        }
        if (output.shouldEncodeElementDefault(descriptor, 51) || value.queryLanguages != null) {
            output.encodeNullableSerializableElement(descriptor, 51, typeSerializers[51], value.queryLanguages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 52) || value.decompoundQuery != null) {
            output.encodeNullableSerializableElement(descriptor, 52, BooleanSerializer, value.decompoundQuery)
        }
        if (output.shouldEncodeElementDefault(descriptor, 53) || value.enableRules != null) {
            output.encodeNullableSerializableElement(descriptor, 53, BooleanSerializer, value.enableRules)
        }
        if (output.shouldEncodeElementDefault(descriptor, 54) || value.enablePersonalization != null) {
            output.encodeNullableSerializableElement(descriptor, 54, BooleanSerializer, value.enablePersonalization)
        }
        if (output.shouldEncodeElementDefault(descriptor, 55) || value.queryType != null) {
            output.encodeNullableSerializableElement(descriptor, 55, typeSerializers[55], value.queryType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 56) || value.removeWordsIfNoResults != null) {
            output.encodeNullableSerializableElement(descriptor, 56, typeSerializers[56], value.removeWordsIfNoResults)
        }
        if (output.shouldEncodeElementDefault(descriptor, 57) || value.mode != null) {
            output.encodeNullableSerializableElement(descriptor, 57, typeSerializers[57], value.mode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 58) || value.semanticSearch != null) {
            output.encodeNullableSerializableElement(descriptor, 58, AnalyticsTagSerializer, value.semanticSearch)
        }
        if (output.shouldEncodeElementDefault(descriptor, 59) || value.advancedSyntax != null) {
            output.encodeNullableSerializableElement(descriptor, 59, BooleanSerializer, value.advancedSyntax)
        }
        if (output.shouldEncodeElementDefault(descriptor, 60) || value.optionalWords != null) {
            output.encodeNullableSerializableElement(descriptor, 60, typeSerializers[60], value.optionalWords)
        }
        if (output.shouldEncodeElementDefault(descriptor, 61) || value.disableExactOnAttributes != null) {
            output.encodeNullableSerializableElement(descriptor, 61, typeSerializers[61], value.disableExactOnAttributes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 62) || value.exactOnSingleWordQuery != null) {
            output.encodeNullableSerializableElement(descriptor, 62, typeSerializers[62], value.exactOnSingleWordQuery)
        }
        if (output.shouldEncodeElementDefault(descriptor, 63) || value.alternativesAsExact != null) {
            output.encodeNullableSerializableElement(descriptor, 63, typeSerializers[63], value.alternativesAsExact)
        }
        if (output.shouldEncodeElementDefault(descriptor, 64) || value.advancedSyntaxFeatures != null) {
            // advancedSyntaxFeatures at 64 is the first element whose decoded presence lands in
            // bitMask2.
            output.encodeNullableSerializableElement(descriptor, 64, typeSerializers[64], value.advancedSyntaxFeatures)
        }
        if (output.shouldEncodeElementDefault(descriptor, 65) || value.distinct != null) {
            output.encodeNullableSerializableElement(descriptor, 65, typeSerializers[65], value.distinct)
        }
        if (output.shouldEncodeElementDefault(descriptor, 66) || value.replaceSynonymsInHighlight != null) {
            output.encodeNullableSerializableElement(descriptor, 66, BooleanSerializer, value.replaceSynonymsInHighlight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 67) || value.minProximity != null) {
            output.encodeNullableSerializableElement(descriptor, 67, IntSerializer, value.minProximity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 68) || value.responseFields != null) {
            output.encodeNullableSerializableElement(descriptor, 68, typeSerializers[68], value.responseFields)
        }
        if (output.shouldEncodeElementDefault(descriptor, 69) || value.maxValuesPerFacet != null) {
            // maxValuesPerFacet at 69 is written with IntSerializer, and its decoded bit is 1 shl
            // 5 = 0x20 in bitMask2.
            output.encodeNullableSerializableElement(descriptor, 69, IntSerializer, value.maxValuesPerFacet)
        }
        if (output.shouldEncodeElementDefault(descriptor, 70) || value.sortFacetValuesBy != null) {
            output.encodeNullableSerializableElement(descriptor, 70, StringSerializer, value.sortFacetValuesBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 71) || value.attributeCriteriaComputedByMinProximity != null) {
            // Index 71 is a Boolean element. Decoding it sets 0x80 in bitMask2, and here it is
            // written only when non-null or when defaults are requested.
            output.encodeNullableSerializableElement(descriptor, 71, BooleanSerializer, value.attributeCriteriaComputedByMinProximity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 72) || value.renderingContent != null) {
            output.encodeNullableSerializableElement(descriptor, 72, RankingInfoSerializer, value.renderingContent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 73) || value.enableReRanking != null) {
            output.encodeNullableSerializableElement(descriptor, 73, BooleanSerializer, value.enableReRanking)
        }
        if (output.shouldEncodeElementDefault(descriptor, 74) || value.reRankingApplyFilter != null) {
            // The last element, index 74, is written with slot 74. No element follows, so
            // endStructure comes next.
            output.encodeNullableSerializableElement(descriptor, 74, typeSerializers[74], value.reRankingApplyFilter)
        }
        // Closes the structure opened by beginStructure. Skipping it would leave the encoder
        // without the end of this object.
        output.endStructure(descriptor)
    }

    /**
     * SearchParamsObject has no type parameters, so the library's shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
