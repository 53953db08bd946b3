/*
 * Reads and writes EnrichedInformationEntryList as a JSON object with the keys heading and
 * entries. fromJson works like the per-entry adapter: it reads known keys through delegate
 * adapters, skips unknown ones and tracks the keys it saw in a bit mask. It builds the object
 * directly only when both keys were present; otherwise it uses the reflective defaults
 * constructor. Each element of entries is decoded by whatever adapter the Moshi instance provides
 * for EnrichedInformationEntry.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EnrichedInformationEntryListJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnrichedInformationEntryList>() {
  /**
   * Index 0 is heading and 1 is entries; fromJson's branches and mask bits depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "entries")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "heading")

  /**
   * The parameterized type List<EnrichedInformationEntry> makes Moshi build a collection adapter
   * that delegates each element to the entry adapter.
   */
  private val nullableListOfEnrichedInformationEntryAdapter:
      JsonAdapter<List<EnrichedInformationEntry>?> =
      moshi.adapter<List<EnrichedInformationEntry>?>(Types.newParameterizedType(List::class.java,
          EnrichedInformationEntry::class.java), emptySet(), "propertyEntries")

  @Volatile
  private var constructorRef: Constructor<EnrichedInformationEntryList>? = null

  /**
   * 50 = 21 characters of prefix + 28 of the class name + 1 closing parenthesis.
   */
  override fun toString(): String =
      buildString(50) {
        append("GeneratedJsonAdapter(").append("EnrichedInformationEntryList").append(')')
      }

  override fun fromJson(reader: JsonReader): EnrichedInformationEntryList {
    var heading: String? = null
    var propertyEntries: List<EnrichedInformationEntry>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          heading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          propertyEntries = nullableListOfEnrichedInformationEntryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // An unknown key is dropped together with its value, however deeply nested that value
          // is.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared; {"entries":[]} alone leaves 0xfffffffd, so the
    // reflective path runs with heading defaulted to null.
    if (mask0 == 0xfffffffc.toInt()) {
      return EnrichedInformationEntryList(
          heading = heading,
          propertyEntries = propertyEntries,
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // MutableList::class.java and List both map to java.util.List, which matches the
        // constructor's declared parameter type.
        localConstructor =
            EnrichedInformationEntryList::class.java.getDeclaredConstructor(String::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(heading, propertyEntries, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: EnrichedInformationEntryList?) {
    // Null input is rejected here; callers that need null must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("entries")
    nullableListOfEnrichedInformationEntryAdapter.toJson(writer, value.propertyEntries)
    writer.endObject()
  }
}
