/*
 * Converts PosterBannerWidget objects to and from JSON objects through Moshi. Reading matches each
 * name against a fixed option list, stores the value in a local and clears that property's bit in
 * a mask. When every property was seen it calls the plain constructor; otherwise it calls a
 * constructor found by reflection that fills in the defaults. Writing emits all thirteen
 * properties in option-list order through shared nested adapters. The cached constructor is the
 * only state kept between calls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PosterBannerWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PosterBannerWidget>() {
  /**
   * Filled the first time fromJson needs the defaults constructor and reused after that. Volatile
   * lets other threads see the cached value; two first calls at once may each look it up, and
   * either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PosterBannerWidget>? = null

  /**
   * A name's position here is the index selectName returns, which fromJson uses as both the when
   * branch and the mask bit. Reordering names without changing the branches would put values into
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "heading", "subheading",
      "bodyCopy", "image", "imageDesktop", "cta", "ctaType", "link", "smallPrint", "theme",
      "imagePosition", "subheadingPosition")

  /**
   * One adapter reads and writes all nine String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by image and imageDesktop.
   */
  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "link")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java,
      emptySet(), "theme")

  /**
   * Capacity 40 is the exact length: a 21-character prefix, the 18-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PosterBannerWidget").append(')') }

  public override fun fromJson(reader: JsonReader): PosterBannerWidget {
    var name: String? = null
    var heading: String? = null
    var subheading: String? = null
    var bodyCopy: String? = null
    var image: Image? = null
    var imageDesktop: Image? = null
    var cta: String? = null
    var ctaType: String? = null
    var link: Link? = null
    var smallPrint: String? = null
    var theme: Theme? = null
    var imagePosition: String? = null
    var subheadingPosition: String? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to the constructor default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // The bit is cleared whatever the delegate returns, so an explicit JSON null still counts as
      // present. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears only bit 0, and each later branch clears the next bit, so branch i
          // clears bit i.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          heading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subheading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bodyCopy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          imageDesktop = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          cta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          ctaType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          smallPrint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          theme = nullableThemeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          imagePosition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          subheadingPosition = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has bits 0 to 12 cleared, which happens only when all thirteen names appeared.
    // For example, a body without "image" leaves bit 4 set and gives 0xffffe010, so the else
    // branch runs and image takes its declared default.
    if (mask0 == 0xffffe000.toInt()) {
      return PosterBannerWidget(
          name = name,
          heading = heading,
          subheading = subheading,
          bodyCopy = bodyCopy,
          image = image,
          imageDesktop = imageDesktop,
          cta = cta,
          ctaType = ctaType,
          link = link,
          smallPrint = smallPrint,
          theme = theme,
          imagePosition = imagePosition,
          subheadingPosition = subheadingPosition
      )
    } else {
      // The parameter types are the thirteen properties, a Widget.Type, the primitive int mask and
      // the marker type. They must match a declared constructor of PosterBannerWidget, or
      // getDeclaredConstructor throws.
      val localConstructor: Constructor<PosterBannerWidget> = this.constructorRef ?:
          PosterBannerWidget::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Image::class.java,
          Image::class.java, String::class.java, String::class.java, Link::class.java,
          String::class.java, Theme::class.java, String::class.java, String::class.java,
          Widget.Type::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Widget.Type argument is null and its bit 13 is still set, so that parameter takes its
      // default, as it also does on the direct path above. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          name,
          heading,
          subheading,
          bodyCopy,
          image,
          imageDesktop,
          cta,
          ctaType,
          link,
          smallPrint,
          theme,
          imagePosition,
          subheadingPosition,
          null,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PosterBannerWidget?) {
    // The parameter is nullable only to match the override; a null widget is rejected rather than
    // written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null or not. Whether a null keeps its name in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("heading")
    nullableStringAdapter.toJson(writer, value_.heading)

    writer.name("subheading")
    nullableStringAdapter.toJson(writer, value_.subheading)

    writer.name("bodyCopy")
    nullableStringAdapter.toJson(writer, value_.bodyCopy)

    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)

    writer.name("imageDesktop")
    nullableImageAdapter.toJson(writer, value_.imageDesktop)

    writer.name("cta")
    nullableStringAdapter.toJson(writer, value_.cta)

    writer.name("ctaType")
    nullableStringAdapter.toJson(writer, value_.ctaType)

    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)

    writer.name("smallPrint")
    nullableStringAdapter.toJson(writer, value_.smallPrint)

    writer.name("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)

    writer.name("imagePosition")
    nullableStringAdapter.toJson(writer, value_.imagePosition)

    writer.name("subheadingPosition")
    nullableStringAdapter.toJson(writer, value_.subheadingPosition)

    writer.endObject()
  }
}
