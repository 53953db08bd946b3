package app.cache

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/**
 * Turns the app's serializable values into the JSON text it keeps (encrypted or cached) and back.
 * A text that does not decode gives null rather than an exception.
 */
class CacheStore(private val json: Json = Json { ignoreUnknownKeys = true }) {

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)

    fun <T> decode(deserializer: DeserializationStrategy<T>, text: String): T? = try {
        json.decodeFromString(deserializer, text)
    } catch (e: SerializationException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    companion object {
        /** The one store the callers without their own share. */
        @JvmField
        val instance = CacheStore()
    }
}
