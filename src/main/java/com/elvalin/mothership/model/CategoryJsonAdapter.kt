/*
 * Maps Category JSON objects to and from Kotlin. id is required, while code, slug, title and
 * parent are optional, and parent is decoded recursively by a Category adapter obtained from
 * Moshi. One nullable string adapter serves all three optional string fields. fromJson records the
 * optional keys it sees in a bitmask and fails when id is null or absent. It then builds the
 * object through the plain constructor or Kotlin's defaults constructor, depending on the mask.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "slug", "title",
      "parent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
      emptySet(), "parent")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Category)"

  override fun fromJson(reader: JsonReader): Category {
    var id: String? = null
    var code: String? = null
    var slug: String? = null
    var title: String? = null
    var parent: Category? = null
    // Reading id never clears a bit; bits 1 to 4 track code, slug, title and parent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit null id fails at once, before the rest of the object is read.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          parent = nullableCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, so all four optional keys appeared; bit 0 stays
    // set in every case.
    return if (mask0 == 0xffffffe1.toInt()) {
      Category(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code,
        slug = slug,
        title = title,
        parent = parent
      )
    } else {
      // For example, {"id":"a","title":"t"} clears only bit 3, leaving 0xfffffff7, so code, slug
      // and parent take their defaults through this constructor.
      val localConstructor: Constructor<Category>? = constructorRef ?: Category::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Category::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          code,
          slug,
          title,
          parent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    // Null values are rejected here; callers that need null output must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("parent")
    nullableCategoryAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
