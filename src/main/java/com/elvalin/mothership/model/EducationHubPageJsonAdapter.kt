/*
 * Converts EducationHubPage objects to and from JSON objects with eleven named keys, reading or
 * writing each value through a Moshi adapter for its type. fromJson collects values into locals
 * and tracks which keys appeared in an int bit mask. When all eleven keys are seen, it uses the
 * primary constructor. Otherwise it uses a defaults constructor, looked up by reflection, that
 * receives the mask. toJson writes every key in a fixed order. The key order in options, the when
 * branches and the mask bits must stay aligned.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EducationHubPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EducationHubPage>() {
  /**
   * selectName returns a key's index in this list, so position 0 is slug and position 10 is
   * pageSettings, matching the when branches and bits 0 through 10 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "preTitle",
      "body", "image", "subBody", "academies", "magicMakeupAcademies", "cardWidgets", "theme",
      "pageSettings")

  /**
   * Shared by all five string keys: slug, title, preTitle, body and subBody.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "slug")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
      emptySet(), "image")

  /**
   * Serves both academies and magicMakeupAcademies, since both are lists of EducationHubMMA.
   */
  private val nullableListOfEducationHubMMAAdapter: JsonAdapter<List<EducationHubMMA?>?> =
      moshi.adapter<List<EducationHubMMA?>?>(Types.newParameterizedType(List::class.java,
      EducationHubMMA::class.java), emptySet(), "academies")

  private val nullableListOfEducationHubCardWidgetAdapter:
      JsonAdapter<List<EducationHubCardWidget?>?> =
      moshi.adapter<List<EducationHubCardWidget?>?>(Types.newParameterizedType(List::class.java,
      EducationHubCardWidget::class.java), emptySet(), "cardWidgets")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter<Theme?>(Theme::class.java,
      emptySet(), "theme")

  private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> =
      moshi.adapter<PageSettings?>(PageSettings::class.java, emptySet(), "pageSettings")

  @Volatile
  private var constructorRef: Constructor<EducationHubPage>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EducationHubPage").append(')') }


  public override fun fromJson(reader: JsonReader): EducationHubPage {
    var slug: String? = null
    var title: String? = null
    var preTitle: String? = null
    var body: String? = null
    var image: Image? = null
    var subBody: String? = null
    var academies: List<EducationHubMMA?>? = null
    var magicMakeupAcademies: List<EducationHubMMA?>? = null
    var cardWidgets: List<EducationHubCardWidget?>? = null
    var theme: Theme? = null
    var pageSettings: PageSettings? = null
    // Starts with all bits set, and each recognised key clears its own bit even when its JSON
    // value is null, so an explicit null is passed rather than replaced by a default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options, and the value is skipped too so the
      // reader is positioned at the next name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          preTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          subBody = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          academies = nullableListOfEducationHubMMAAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          magicMakeupAcademies = nullableListOfEducationHubMMAAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          cardWidgets = nullableListOfEducationHubCardWidgetAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          theme = nullableThemeAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          pageSettings = nullablePageSettingsAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, meaning every key was seen; a document
    // with only slug and title leaves mask at 0xfffffffc and takes the else branch.
    if (mask == 0xfffff800.toInt()) {
      // Every property was present, so the primary constructor can be used directly
      return EducationHubPage(
          slug,
          title,
          preTitle,
          body,
          image,
          subBody,
          academies,
          magicMakeupAcademies,
          cardWidgets,
          theme,
          pageSettings
      )
    } else {
      // The signature is the eleven property types followed by an int mask and a marker. A set bit
      // makes that parameter take its declared default instead of the passed local, so in the
      // slug-and-title example bits 2 to 10 default the other nine properties.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EducationHubPage> = this.constructorRef ?:
          EducationHubPage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Image::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java, Theme::class.java,
          PageSettings::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localResult: EducationHubPage = localConstructor.newInstance(
          slug,
          title,
          preTitle,
          body,
          image,
          subBody,
          academies,
          magicMakeupAcademies,
          cardWidgets,
          theme,
          pageSettings,
          mask,
          null
      )
      return localResult
    }
  }

  /**
   * Null input is rejected rather than written, so callers with nullable values must wrap this
   * adapter with nullSafe(). Every property is written under its key even when null; whether the
   * null shows in the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: EducationHubPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("preTitle")
    nullableStringAdapter.toJson(writer, value_.preTitle)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.name("subBody")
    nullableStringAdapter.toJson(writer, value_.subBody)
    writer.name("academies")
    nullableListOfEducationHubMMAAdapter.toJson(writer, value_.academies)
    writer.name("magicMakeupAcademies")
    nullableListOfEducationHubMMAAdapter.toJson(writer, value_.magicMakeupAcademies)
    writer.name("cardWidgets")
    nullableListOfEducationHubCardWidgetAdapter.toJson(writer, value_.cardWidgets)
    writer.name("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)
    writer.name("pageSettings")
    nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
    writer.endObject()
  }
}
