/*
 * Converts VirtualServiceAppointments to and from JSON with Moshi, handing the list itself to a
 * List<String> adapter. When reading, a bit mask records which constructor parameters were found.
 * When writing, the single appointments key is always emitted.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class VirtualServiceAppointmentsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VirtualServiceAppointments>() {
  private val options: Options = Options.of("appointments")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "appointments")

  @Volatile
  private var constructorRef: Constructor<VirtualServiceAppointments>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VirtualServiceAppointments)"

  override fun fromJson(reader: JsonReader): VirtualServiceAppointments {
    var appointments: List<String>? = null
    // Bit 0 set means appointments was absent and should take its default; -1 marks every
    // parameter as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for appointments and -1 for any other name; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          appointments = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 0: the key was present, even if its value was null.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      VirtualServiceAppointments(
        appointments = appointments,
      )
    } else {
      // For an absent key, the default-argument constructor is found once by reflection, cached,
      // and called with the mask and a null marker so the default applies.
      val localConstructorRef = this.constructorRef
          ?: VirtualServiceAppointments::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
      localConstructorRef.newInstance(
        appointments,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VirtualServiceAppointments?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appointments")
    nullableListOfStringAdapter.toJson(writer, value.appointments)
    writer.endObject()
  }
}
