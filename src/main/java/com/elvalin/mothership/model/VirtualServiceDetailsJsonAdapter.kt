/*
 * Converts VirtualServiceDetails to and from a JSON object with the keys serviceId, duration,
 * bookingQuestions, launchDate and destinations. Each value is handed to a nullable adapter taken
 * from the Moshi instance at construction. fromJson records which keys it saw in a bit mask and
 * uses that mask to choose one of two ways to build the object. toJson always writes all five keys
 * in a fixed order. The only mutable state is the reflective constructor, which is looked up once
 * and then cached.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VirtualServiceDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VirtualServiceDetails>() {
  /**
   * The position of each key here is the index selectName returns and also the mask bit fromJson
   * clears, so reordering or adding keys means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "duration",
      "bookingQuestions", "launchDate", "destinations")

  /**
   * One instance serves both serviceId and launchDate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceId")

  /**
   * The boxed Integer type lets a JSON null read as null instead of failing on a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  private val nullableListOfFormFieldAdapter: JsonAdapter<List<FormField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormField::class.java),
      emptySet(), "bookingQuestions")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "destinations")

  /**
   * Looked up on first need and then reused; concurrent first calls may each look it up and store
   * equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<VirtualServiceDetails>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VirtualServiceDetails").append(')') }

  override fun fromJson(reader: JsonReader): VirtualServiceDetails {
    reader.beginObject()
    var serviceId: String? = null
    var duration: Int? = null
    var bookingQuestions: List<FormField>? = null
    var launchDate: String? = null
    var destinations: List<String>? = null
    // Starts with all bits set; bit n is cleared when key n is read, even when its value is null,
    // so an explicit null counts as present.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields do not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          serviceId = nullableStringAdapter.fromJson(reader)

          // A repeated key overwrites the earlier value, and clearing a bit that is already
          // cleared changes nothing.
          mask = mask and (1.inv())
        }
        1 -> {
          duration = nullableIntAdapter.fromJson(reader)

          mask = mask and (1.shl(1).inv())
        }
        2 -> {
          bookingQuestions = nullableListOfFormFieldAdapter.fromJson(reader)

          mask = mask and (1.shl(2).inv())
        }
        3 -> {
          launchDate = nullableStringAdapter.fromJson(reader)

          mask = mask and (1.shl(3).inv())
        }
        4 -> {
          destinations = nullableListOfStringAdapter.fromJson(reader)

          mask = mask and (1.shl(4).inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, which means every key was present, so the
    // plain constructor is used. For example, a body with only serviceId and duration leaves mask
    // at 0xfffffffc and takes the reflective path.
    return if (mask == 0xffffffe0.toInt()) {
      VirtualServiceDetails(
        serviceId = serviceId,
        duration = duration,
        bookingQuestions = bookingQuestions,
        launchDate = launchDate,
        destinations = destinations
      )
    } else {
      // Kotlin's default-arguments constructor takes the values, then the int mask and a marker,
      // and applies each parameter's declared default wherever its bit is still set.
      val localConstructor: Constructor<VirtualServiceDetails> =
          this.constructorRef ?: VirtualServiceDetails::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          List::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          serviceId,
          duration,
          bookingQuestions,
          launchDate,
          destinations,
          mask,
          null
      )
    }
  }

  /**
   * Only non-null values are accepted; null fields still go to their adapters, and whether they
   * appear in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: VirtualServiceDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("bookingQuestions")
    nullableListOfFormFieldAdapter.toJson(writer, value_.bookingQuestions)
    writer.name("launchDate")
    nullableStringAdapter.toJson(writer, value_.launchDate)
    writer.name("destinations")
    nullableListOfStringAdapter.toJson(writer, value_.destinations)
    writer.endObject()
  }
}
