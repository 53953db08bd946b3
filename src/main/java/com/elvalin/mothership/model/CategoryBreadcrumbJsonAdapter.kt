/*
 * Converts CategoryBreadcrumb to and from JSON. It follows parent through an adapter for the same
 * type fetched from Moshi, so the nesting depth follows the input. fromJson clears one mask bit
 * for each key it sees. It uses the plain constructor only when both keys appeared, and otherwise
 * calls Kotlin's defaults constructor with that mask. Unknown keys are skipped.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryBreadcrumbJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryBreadcrumb>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryCode", "parent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryCode")

  private val nullableCategoryBreadcrumbAdapter: JsonAdapter<CategoryBreadcrumb?> =
      moshi.adapter(CategoryBreadcrumb::class.java, emptySet(), "parent")

  @Volatile
  private var constructorRef: Constructor<CategoryBreadcrumb>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CategoryBreadcrumb)"

  override fun fromJson(reader: JsonReader): CategoryBreadcrumb {
    var categoryCode: String? = null
    var parent: CategoryBreadcrumb? = null
    // Bit 0 is categoryCode and bit 1 is parent; a bit still set tells the defaults constructor to
    // use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categoryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          parent = nullableCategoryBreadcrumbAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // selectName returns -1 for names not in options. Both the name and its value are
          // consumed so the reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. A repeated key overwrites the earlier value and
    // leaves the mask unchanged.
    return if (mask0 == 0xfffffffc.toInt()) {
      CategoryBreadcrumb(
        categoryCode = categoryCode,
        parent = parent
      )
    } else {
      val localConstructor: Constructor<CategoryBreadcrumb>? = constructorRef
          ?: CategoryBreadcrumb::class.java.getDeclaredConstructor(String::class.java,
          CategoryBreadcrumb::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor!!.newInstance(
          categoryCode,
          parent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryBreadcrumb?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryCode")
    nullableStringAdapter.toJson(writer, value_.categoryCode)
    writer.name("parent")
    nullableCategoryBreadcrumbAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
