/*
 * Converts SuperheroWidget to and from a JSON object keyed by eleven names. fromJson reads the
 * keys in any order into locals and records in a bit mask which keys appeared. If every key
 * appeared, it calls the normal constructor. Otherwise it calls Kotlin's default-argument
 * constructor, so missing keys get their declared defaults. toJson writes all eleven keys in a
 * fixed order, and the field adapters all come from the Moshi instance passed in.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuperheroWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<SuperheroWidget>() {
  /**
   * selectName returns a key's index in this list. The order must match the when branches in
   * fromJson and the bit each branch clears: index 0 clears bit 0, and index 10 clears bit 10.
   */
  private val options: Options = Options.of("title", "preTitle", "desktopBanner", "mobileBanner",
      "aspectRatio", "content", "textAlignment", "verticalAlignmentMobile", "theme", "cta", "link")

  /**
   * One String adapter serves all eight string keys, and one Image adapter serves both banners.
   * The trailing name argument only labels the field in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "desktopBanner")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java,
      emptySet(), "theme")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "link")

  /**
   * The reflected constructor is filled on the first read that lacks a key and reused afterwards.
   * Volatile makes the stored reference visible to other threads, and a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SuperheroWidget>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SuperheroWidget)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SuperheroWidget {
    var local_title: String? = null
    var local_preTitle: String? = null
    var local_desktopBanner: Image? = null
    var local_mobileBanner: Image? = null
    var local_aspectRatio: String? = null
    var local_content: String? = null
    var local_textAlignment: String? = null
    var local_verticalAlignmentMobile: String? = null
    var local_theme: Theme? = null
    var local_cta: String? = null
    var local_link: Link? = null
    // Starts with all 32 bits set, and each known key clears its own bit. A bit still set at the
    // end tells the default-argument constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1, and the whole value is skipped, nested objects included.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          local_title = nullableStringAdapter.fromJson(reader)
          // A key sent as JSON null still clears its bit, so null is passed instead of the
          // default. A repeated key keeps its last value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          local_preTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          local_desktopBanner = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          local_mobileBanner = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          local_aspectRatio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          local_content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          local_textAlignment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          local_verticalAlignmentMobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          local_theme = nullableThemeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          local_cta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          local_link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with bits 0 to 10 cleared, meaning all eleven keys were read and no default
    // is needed.
    if (mask0 == 0xfffff800.toInt()) {
      return SuperheroWidget(
          title = local_title,
          preTitle = local_preTitle,
          desktopBanner = local_desktopBanner,
          mobileBanner = local_mobileBanner,
          aspectRatio = local_aspectRatio,
          content = local_content,
          textAlignment = local_textAlignment,
          verticalAlignmentMobile = local_verticalAlignmentMobile,
          theme = local_theme,
          cta = local_cta,
          link = local_link
      )
    } else {
      // Parameters follow the property order, then type, the Int mask and the marker. Type is
      // passed as null with bit 11 still set, so it takes its default. For example, JSON with only
      // "title" leaves the mask at 0xfffffffe, so every property except title takes its default.
      @Suppress("UNCHECKED_CAST")
      val local_constructorRef: Constructor<SuperheroWidget> = this.constructorRef
          ?: SuperheroWidget::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Image::class.java,
              Image::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Theme::class.java,
              String::class.java,
              Link::class.java, Widget.Type::class.java,
              Int::class.javaPrimitiveType!!,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      val result: SuperheroWidget = local_constructorRef.newInstance(local_title,
          local_preTitle, local_desktopBanner, local_mobileBanner, local_aspectRatio, local_content,
          local_textAlignment, local_verticalAlignmentMobile, local_theme, local_cta, local_link,
          null, mask0, null)

      return result
    }
  }

  /**
   * All eleven names are written, but JsonWriter drops those with null values unless
   * serializeNulls is on. The widget's type is never written; on reading it back, type comes from
   * its default.
   */
  override fun toJson(writer: JsonWriter, value_: SuperheroWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("preTitle")
    nullableStringAdapter.toJson(writer, value_.preTitle)

    writer.name("desktopBanner")
    nullableImageAdapter.toJson(writer, value_.desktopBanner)

    writer.name("mobileBanner")
    nullableImageAdapter.toJson(writer, value_.mobileBanner)

    writer.name("aspectRatio")
    nullableStringAdapter.toJson(writer, value_.aspectRatio)

    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)

    writer.name("textAlignment")
    nullableStringAdapter.toJson(writer, value_.textAlignment)

    writer.name("verticalAlignmentMobile")
    nullableStringAdapter.toJson(writer, value_.verticalAlignmentMobile)

    writer.name("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)

    writer.name("cta")
    nullableStringAdapter.toJson(writer, value_.cta)

    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)

    writer.endObject()
  }
}
