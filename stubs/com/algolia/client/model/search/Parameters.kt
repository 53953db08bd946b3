// Stands in for the parameter value types of Algolia's Kotlin client (com.algolia.client.model.search),
// not served here. Algolia's "one of" types (a string, a boolean, a list, an object...) are kept as the
// JSON they are sent as, with the factories the app calls; the plain enums are enums.
package com.algolia.client.model.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** A parameter value of one of several JSON shapes, held as that JSON. */
abstract class JsonValue(val json: JsonElement) {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as JsonValue).json == json
    override fun hashCode() = json.hashCode()
    override fun toString() = json.toString()
}

/** Writes and reads a [JsonValue] as its JSON. */
open class JsonValueSerializer<T : JsonValue>(name: String, private val make: (JsonElement) -> T) : KSerializer<T> {
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = SerialDescriptor("com.algolia.client.model.search.$name", JsonElement.serializer().descriptor)
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(JsonElement.serializer(), value.json)
    /**
     * Any JSON element is wrapped as it is, with no check of its shape, unlike the Algolia
     * client's serializers, which accept only the shapes each type allows and throw on others.
     */
    override fun deserialize(decoder: Decoder): T = make(decoder.decodeSerializableValue(JsonElement.serializer()))
}

@Serializable(with = FacetFilters.Serializer::class)
class FacetFilters(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<FacetFilters>("FacetFilters", ::FacetFilters)
    companion object {
        fun of(value: String) = FacetFilters(JsonPrimitive(value))
        fun of(values: List<FacetFilters>) = FacetFilters(JsonArray(values.map { it.json }))
    }
}

/**
 * OptionalFilters, NumericFilters, TagFilters and the other one-of types below lack the Algolia
 * client's of(...) factories; here they can be built only from a JsonElement.
 */
@Serializable(with = OptionalFilters.Serializer::class)
class OptionalFilters(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<OptionalFilters>("OptionalFilters", ::OptionalFilters)
}

@Serializable(with = NumericFilters.Serializer::class)
class NumericFilters(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<NumericFilters>("NumericFilters", ::NumericFilters)
}

@Serializable(with = TagFilters.Serializer::class)
class TagFilters(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<TagFilters>("TagFilters", ::TagFilters)
}

@Serializable(with = AroundRadius.Serializer::class)
class AroundRadius(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<AroundRadius>("AroundRadius", ::AroundRadius)
}

@Serializable(with = AroundPrecision.Serializer::class)
class AroundPrecision(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<AroundPrecision>("AroundPrecision", ::AroundPrecision)
}

/** A bounding box: a list of four-number lists, or its string form ([StringValue]). */
@Serializable(with = InsideBoundingBox.Serializer::class)
open class InsideBoundingBox(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<InsideBoundingBox>("InsideBoundingBox", ::InsideBoundingBox)

    /** The string form; the in-tree InsideBoundingBoxStringValueSerializer writes it as the bare string. */
    class StringValue(val value: String) : InsideBoundingBox(JsonPrimitive(value))
}

@Serializable(with = TypoTolerance.Serializer::class)
class TypoTolerance(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<TypoTolerance>("TypoTolerance", ::TypoTolerance)
    companion object {
        fun of(value: Boolean) = TypoTolerance(JsonPrimitive(value))
        /**
         * Takes any string, where the Algolia client's TypoTolerance.of takes an enum of the
         * allowed words.
         */
        fun of(value: String) = TypoTolerance(JsonPrimitive(value))
    }
}

@Serializable(with = IgnorePlurals.Serializer::class)
class IgnorePlurals(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<IgnorePlurals>("IgnorePlurals", ::IgnorePlurals)
}

@Serializable(with = RemoveStopWords.Serializer::class)
class RemoveStopWords(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<RemoveStopWords>("RemoveStopWords", ::RemoveStopWords)
}

@Serializable(with = SemanticSearch.Serializer::class)
class SemanticSearch(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<SemanticSearch>("SemanticSearch", ::SemanticSearch)
}

@Serializable(with = OptionalWords.Serializer::class)
class OptionalWords(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<OptionalWords>("OptionalWords", ::OptionalWords)
}

@Serializable(with = Distinct.Serializer::class)
class Distinct(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<Distinct>("Distinct", ::Distinct)
}

@Serializable(with = ReRankingApplyFilter.Serializer::class)
class ReRankingApplyFilter(json: JsonElement) : JsonValue(json) {
    object Serializer : JsonValueSerializer<ReRankingApplyFilter>("ReRankingApplyFilter", ::ReRankingApplyFilter)
}

/** A language code such as "en". */
@Serializable(with = SupportedLanguage.Serializer::class)
class SupportedLanguage(json: JsonElement) : JsonValue(json) {
    /**
     * Any JSON is taken as a language here, where the Algolia client's SupportedLanguage is an
     * enum of fixed codes.
     */
    object Serializer : JsonValueSerializer<SupportedLanguage>("SupportedLanguage", ::SupportedLanguage)
}

@Serializable
enum class QueryType {
    @SerialName("prefixLast") PrefixLast,
    @SerialName("prefixAll") PrefixAll,
    @SerialName("prefixNone") PrefixNone,
}

@Serializable
enum class RemoveWordsIfNoResults {
    @SerialName("none") None,
    @SerialName("lastWords") LastWords,
    @SerialName("firstWords") FirstWords,
    @SerialName("allOptional") AllOptional,
}

@Serializable
enum class Mode {
    @SerialName("neuralSearch") NeuralSearch,
    @SerialName("keywordSearch") KeywordSearch,
}

@Serializable
enum class ExactOnSingleWordQuery {
    @SerialName("attribute") Attribute,
    @SerialName("none") None,
    @SerialName("word") Word,
}

@Serializable
enum class SearchTypeDefault {
    @SerialName("default") Default,
}

@Serializable
enum class SearchTypeFacet {
    @SerialName("facet") Facet,
}
