// Stands in for the content behind the app's backend and search service: reads the data files in
// stubs/server/data (JSON in the shapes of the app's own models) and prices products per store.
// Keys starting with "_" are the servers' own (filters, feed membership, dates relative to now)
// and never reach the app.
package server

import java.io.File
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class ServerData(val dir: File, val now: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)) {
    private fun read(name: String): JsonElement = Json.parseToJsonElement(File(dir, name).readText())

    val settings: JsonObject = read("settings.json").jsonObject
    val accounts: List<JsonObject> = read("accounts.json").objects()
    val products: List<JsonObject> = read("products.json").objects()
    val listings: JsonObject = read("listings.json").jsonObject
    val categoryPages: JsonObject = read("category_pages.json").jsonObject
    val collections: JsonObject = read("collections.json").jsonObject
    val contentPages: JsonObject = read("content_pages.json").jsonObject
    private val calendar: JsonObject = read("calendar.json").jsonObject
    val feedItems: List<JsonObject> = calendar.getValue("items").objects().map(::dated)
    val themedSections: List<JsonObject> = calendar.getValue("themedSections").objects()
    val masterclasses: List<JsonObject> = calendar.getValue("masterclasses").objects().map(::dated)
    val learnVideos: JsonObject = read("learn_videos.json").jsonObject
    val querySuggestions: List<JsonObject> = read("query_suggestions.json").objects()
    val survey: JsonObject = read("survey.json").jsonObject
    val iconicLooks: List<JsonObject> = read("iconic_looks.json").objects()

    /** Store code (lower case) to its settings: currency and the rate applied to base prices. */
    val stores: Map<String, JsonObject> = settings.getValue("stores").jsonObject.mapValues { it.value.jsonObject }

    fun store(code: String): JsonObject =
        stores[code.lowercase()] ?: throw HttpFailure(404, "Unknown store '$code'", listOf("store.unknown"))

    fun product(skuOrId: String): JsonObject? =
        products.firstOrNull { it.str("sku").equals(skuOrId, true) } ?: products.firstOrNull { it.str("id") == skuOrId }

    /** The product's price bracket value, computed from its base purchase price and the settings. */
    fun priceBracket(product: JsonObject, storeCode: String): String? {
        val price = storePrice(product, storeCode) ?: return null
        return settings.getValue("priceBrackets").objects().firstOrNull {
            price >= (it.num("min") ?: 0.0) && price < (it.num("max") ?: Double.MAX_VALUE)
        }?.str("value")
    }

    private fun storePrice(product: JsonObject, storeCode: String): Double? {
        val base = product.obj("price")?.obj("purchasePrice")?.num("value") ?: return null
        return round2(base * (store(storeCode).num("rate") ?: 1.0))
    }

    /** A product as ProductPreview JSON for [storeCode]: prices in the store's currency, "_" keys gone. */
    fun preview(product: JsonObject, storeCode: String): JsonObject {
        val store = store(storeCode)
        val rate = store.num("rate") ?: 1.0
        val currency = store.getValue("currency")
        val price = product.obj("price")?.let { p ->
            JsonObject(p.mapValues { (_, amount) ->
                val a = amount as? JsonObject ?: return@mapValues amount
                val value = a.num("value")
                JsonObject(a + mapOf("currencyCode" to currency) +
                    (if (value != null) mapOf("value" to JsonPrimitive(round2(value * rate))) else emptyMap()))
            })
        }
        return JsonObject(public(product) + (if (price != null) mapOf("price" to price) else emptyMap()))
    }

    /** A product as the fuller Product JSON the wishlist carries: its one image becomes "images". */
    fun fullProduct(product: JsonObject, storeCode: String): JsonObject {
        val preview = preview(product, storeCode)
        val extra = mutableMapOf<String, JsonElement>()
        preview["image"]?.let { extra["images"] = JsonArray(listOf(it)) }
        product.obj("_facets")?.get("shade")?.let { extra["shade"] = it }
        return JsonObject(preview - "image" - "cardDescription" - "reviewSummary" + extra)
    }

    /** Sets "date" (and a masterclass's or store event's own start) from "_dayOffset" days after today 00:00 UTC. */
    private fun dated(item: JsonObject): JsonObject {
        val offset = item.num("_dayOffset") ?: return item
        val date = now.truncatedTo(ChronoUnit.DAYS).plus(Duration.ofMinutes((offset * 24 * 60).toLong()))
        val text = JsonPrimitive(iso(date))
        val extra = mutableMapOf<String, JsonElement>("date" to text)
        if (item.containsKey("startDateTime") || item.str("type") == "masterclass" || item["duration"] != null) extra["startDateTime"] = text
        if (item.str("type") == "store_event") extra["eventDate"] = text
        return JsonObject(item + extra)
    }

    fun dateOf(item: JsonObject): OffsetDateTime = OffsetDateTime.parse(item.str("date") ?: item.str("startDateTime"))

    companion object {
        /** The data folder: the system property magic.servers.data, else stubs/server/data in this or a parent folder. */
        fun locate(): File {
            System.getProperty("magic.servers.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/server/data")
                if (candidate.isDirectory) return candidate
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/server/data not found from ${System.getProperty("user.dir")}")
        }

        fun round2(v: Double) = Math.round(v * 100.0) / 100.0
    }
}

/** ISO-8601 with offset, seconds always written (OffsetDateTime.toString drops zero seconds). */
fun iso(date: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date)

// Small JSON helpers shared by the servers.
fun JsonElement.objects(): List<JsonObject> = jsonArray.map { it.jsonObject }
fun Map<String, JsonElement>.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
fun Map<String, JsonElement>.num(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
fun Map<String, JsonElement>.obj(key: String): JsonObject? = this[key] as? JsonObject
fun Map<String, JsonElement>.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()

/** The object without the servers' own "_" keys, at every depth. */
fun public(element: JsonElement): JsonElement = when (element) {
    is JsonObject -> JsonObject(element.filterKeys { !it.startsWith("_") }.mapValues { public(it.value) })
    is JsonArray -> JsonArray(element.map { public(it) })
    else -> element
}

fun public(obj: JsonObject): JsonObject = public(obj as JsonElement) as JsonObject

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.filter { it.second != null }.associate { it.first to toJson(it.second) })

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}
