/*
 * Converts MultiLevelWithImageGrid to and from JSON through per-property adapters taken from Moshi
 * at construction. Reading matches names against a fixed options table and collects values into
 * locals. A bitmask records which defaulted properties appeared, and it chooses between the plain
 * constructor and a reflectively found synthetic defaults constructor, which is cached after first
 * use. Writing emits the five JSON properties in a fixed order and leaves out subNavigationType.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultiLevelWithImageGridJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiLevelWithImageGrid>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topLevelLink",
      "thumbnail", "imageGridTitle", "banner", "links")

  private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(),
      "topLevelLink")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "thumbnail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageGridTitle")

  private val nullableImageLinkAdapter: JsonAdapter<ImageLink?> =
      moshi.adapter(ImageLink::class.java, emptySet(), "banner")

  private val nullableListOfListOfLinksAdapter: JsonAdapter<List<ListOfLinks>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListOfLinks::class.java),
      emptySet(), "links")

  /**
   * Holds the synthetic constructor after the first lookup, and volatile makes a value stored by
   * one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<MultiLevelWithImageGrid>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MultiLevelWithImageGrid").append(')') }

  override fun fromJson(reader: JsonReader): MultiLevelWithImageGrid {
    var topLevelLink: Link? = null
    var thumbnail: Image? = null
    var imageGridTitle: String? = null
    var banner: ImageLink? = null
    var links: List<ListOfLinks>? = null
    // Starts with every bit set, and a set bit tells the synthetic constructor to use the default
    // for the parameter at that index (0 subNavigationType, 1 topLevelLink, 2 thumbnail, and so
    // on).
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while an absent key is only detected after the object
        // ends.
        0 -> topLevelLink = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLevelLink",
            "topLevelLink", reader)
        1 -> {
          thumbnail = nullableImageAdapter.fromJson(reader)
          // Clears bit 2 even when the value read is null, so an explicit null replaces the
          // default.
          mask = mask and 0xfffffffb.toInt()
        }
        2 -> {
          imageGridTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        3 -> {
          banner = nullableImageLinkAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        4 -> {
          links = nullableListOfListOfLinksAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // This is -1 with bits 2 to 5 cleared, meaning all four optional properties appeared, and the
    // direct call lets subNavigationType take its default.
    if (mask == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MultiLevelWithImageGrid(
        topLevelLink = topLevelLink ?: throw Util.missingProperty("topLevelLink", "topLevelLink",
            reader),
        thumbnail = thumbnail,
        imageGridTitle = imageGridTitle,
        banner = banner,
        links = links
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MultiLevelWithImageGrid> = this.constructorRef ?:
          MultiLevelWithImageGrid::class.java.getDeclaredConstructor(NavigationItem.SubNavigationType::class.java,
          Link::class.java, Image::class.java, String::class.java, ImageLink::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Passes null for subNavigationType while bit 0 stays set so its default applies, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(null, topLevelLink ?: throw
          Util.missingProperty("topLevelLink", "topLevelLink", reader), thumbnail, imageGridTitle,
          banner, links, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MultiLevelWithImageGrid?) {
    // A null value is rejected here, and callers must use nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topLevelLink")
    linkAdapter.toJson(writer, value_.topLevelLink)
    writer.name("thumbnail")
    nullableImageAdapter.toJson(writer, value_.thumbnail)
    writer.name("imageGridTitle")
    nullableStringAdapter.toJson(writer, value_.imageGridTitle)
    writer.name("banner")
    nullableImageLinkAdapter.toJson(writer, value_.banner)
    writer.name("links")
    nullableListOfListOfLinksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
