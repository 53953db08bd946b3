// Stand-ins for Firebase encoders' JSON encoder (json.JsonEncoderSettings is JsonDataEncoderBuilder's
// settings, JsonObjectWriterContext the JsonValueObjectEncoderContext): maps, lists, strings, numbers
// and booleans are written as JSON; other objects go through their class's encoder, else the fallback.
package json

import android.util.JsonWriter
import encoders.EncodeException
import java.io.Writer

typealias ObjectEncoder = (Any, JsonObjectWriterContext) -> Unit

class JsonEncoderSettings(
    val objectEncoders: Map<Class<*>, ObjectEncoder> = emptyMap(),
    val valueEncoders: Map<Class<*>, (Any) -> String> = emptyMap(),
    val fallbackEncoder: ObjectEncoder = { value, _ ->
        throw EncodeException("Couldn't find encoder for type " + value.javaClass.canonicalName)
    },
    val ignoreNullValues: Boolean = false
)

class JsonObjectWriterContext(
    writer: Writer,
    val objectEncoders: Map<Class<*>, ObjectEncoder>,
    val valueEncoders: Map<Class<*>, (Any) -> String>,
    val fallbackEncoder: ObjectEncoder,
    val ignoreNullValues: Boolean
) {
    val jsonWriter = JsonWriter(writer)
    private var open = 0

    fun write(value: Any?): JsonObjectWriterContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((k, v) in value) {
                    if (v == null && ignoreNullValues) continue
                    // Any key is written through toString() in this stub, while Firebase's encoder
                    // accepts only String map keys and throws an EncodeException for others.
                    jsonWriter.name(k.toString())
                    write(v)
                }
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                for (v in value) write(v)
                jsonWriter.endArray()
            }
            else -> {
                // Arrays reach this branch and, with no encoder for their class, the fallback,
                // whereas Firebase's encoder writes arrays as JSON arrays and byte arrays as
                // Base64 strings.
                val valueEncoder = valueEncoders[value.javaClass]
                if (valueEncoder != null) {
                    jsonWriter.value(valueEncoder(value))
                } else {
                    jsonWriter.beginObject()
                    open++
                    (objectEncoders[value.javaClass] ?: fallbackEncoder)(value, this)
                    jsonWriter.endObject()
                    open--
                }
            }
        }
        return this
    }

    /** Writes one named field of the object being encoded. */
    fun add(name: String, value: Any?): JsonObjectWriterContext {
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return write(value)
    }

    /** Closes the objects still open. */
    fun finishNesting() {
        while (open > 0) {
            jsonWriter.endObject()
            open--
        }
    }
}
