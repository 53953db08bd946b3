/*
 * Maps Redirect to a JSON object with the keys "originalPath", "redirectPath", "lastUpdated" and
 * "permanent", in that order for both reading and writing. URI, OffsetDateTime and Boolean values
 * are converted by adapters Moshi supplies, with one URI adapter serving both path properties.
 * Reading records in a mask which keys were present and chooses between the direct constructor and
 * a cached reflective one that takes the mask. Writing names every key even when its value is
 * null; whether a null pair reaches the output is left to the writer's own null setting.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import java.lang.reflect.Constructor
import java.net.URI
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RedirectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Redirect>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("originalPath", "redirectPath",
      "lastUpdated", "permanent")

  private val nullableURIAdapter: JsonAdapter<URI?> = moshi.adapter(URI::class.java, emptySet(),
      "originalPath")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastUpdated")

  /**
   * The boxed Boolean class matches both the nullable property and the java.lang.Boolean parameter
   * in the reflective constructor lookup.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "permanent")

  @Volatile
  private var constructorRef: Constructor<Redirect>? = null

  override fun toString(): String = StringUtils2.buildWithCapacity(30, "GeneratedJsonAdapter(Redirect)", "toString(...)")

  override fun fromJson(reader: JsonReader): Redirect {
    var originalPath: URI? = null
    var redirectPath: URI? = null
    var lastUpdated: OffsetDateTime? = null
    var permanent: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          originalPath = nullableURIAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          redirectPath = nullableURIAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          lastUpdated = nullableOffsetDateTimeAdapter.fromJson(reader)
          // Bits 0 to 3 stand for the four keys in options order; 0xFFFFFFFB clears bit 2 for
          // "lastUpdated".
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          permanent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four bits are cleared. With only "originalPath" and "permanent"
    // present, the mask is 0xFFFFFFF6, which leaves bits 1 and 2 set for the two missing keys.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      return Redirect(
          originalPath = originalPath,
          redirectPath = redirectPath,
          lastUpdated = lastUpdated,
          permanent = permanent
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Redirect> = this.constructorRef ?:
          Redirect::class.java.getDeclaredConstructor(URI::class.java, URI::class.java,
           OffsetDateTime::class.java, Boolean::class.javaObjectType,
           Int::class.javaPrimitiveType, jsonutil.ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the lookup's parameter order: the four values, then the mask, then null
      // for the marker parameter.
      return localConstructor.newInstance(
          originalPath,
          redirectPath,
          lastUpdated,
          permanent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Redirect?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("originalPath")
    nullableURIAdapter.toJson(writer, value_.originalPath)

    writer.name("redirectPath")
    nullableURIAdapter.toJson(writer, value_.redirectPath)

    writer.name("lastUpdated")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastUpdated)

    writer.name("permanent")
    nullableBooleanAdapter.toJson(writer, value_.permanent)

    writer.endObject()
  }
}
