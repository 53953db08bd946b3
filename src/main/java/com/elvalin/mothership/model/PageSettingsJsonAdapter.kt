/*
 * Converts PageSettings to and from a JSON object with Moshi. fromJson reads keys in any order
 * through the options table and hands each value to a nested adapter for its type. It also records
 * in a bit mask which of the ten properties appeared. toJson writes all ten back in a fixed order.
 * When some keys are missing, the defaults constructor of PageSettings is looked up once, cached
 * in constructorRef, and used so that absent properties take their declared defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageSettings>() {
  /**
   * Each name's position here is the index selectName returns, so this order must match the when
   * branches in fromJson; adding a key needs a new name, a new branch and a new mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canonicalLink", "title",
      "metaDescription", "metaKeyword", "robotMetaTags", "errorPageSlug", "hrefLangs",
      "loyaltyPage", "redirectDestination", "isRedirectPermanent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "canonicalLink")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "robotMetaTags")

  private val nullableMapOfStringHrefLangAdapter: JsonAdapter<Map<String, HrefLang>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      HrefLang::class.java), emptySet(), "hrefLangs")

  /**
   * Uses the boxed Boolean type so a JSON null becomes null; loyaltyPage and isRedirectPermanent
   * share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "loyaltyPage")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "redirectDestination")

  /**
   * Filled on the first read that lacks some key; two first reads at once may both look it up,
   * which only repeats the same lookup.
   */
  @Volatile private var constructorRef: Constructor<PageSettings>? = null

  override fun fromJson(reader: JsonReader): PageSettings {
    reader.beginObject()
    var canonicalLink: String? = null
    var title: String? = null
    var metaDescription: String? = null
    var metaKeyword: String? = null
    var robotMetaTags: List<String>? = null
    var errorPageSlug: String? = null
    var hrefLangs: Map<String, HrefLang>? = null
    var loyaltyPage: Boolean? = null
    var redirectDestination: Link? = null
    var isRedirectPermanent: Boolean? = null
    // Starts with all 32 bits set, and reading option i clears bit i to mark that parameter as
    // supplied; an explicit JSON null still clears the bit, so null and absent are handled
    // differently.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          canonicalLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
          }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
          }
        2 -> {
          metaDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
          }
        3 -> {
          metaKeyword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
          }
        4 -> {
          robotMetaTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
          }
        5 -> {
          errorPageSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf).toInt()
          }
        6 -> {
          hrefLangs = nullableMapOfStringHrefLangAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf).toInt()
          }
        7 -> {
          loyaltyPage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffff7f).toInt()
          }
        8 -> {
          redirectDestination = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffeff).toInt()
          }
        9 -> {
          isRedirectPermanent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffdff).toInt()
          }
      }
    }
    reader.endObject()
    // With all ten keys read, bits 0 to 9 are cleared, leaving 0xfffffc00, and the plain
    // constructor is used; if only canonicalLink and title appear, mask0 is 0xfffffffc, and bits 2
    // to 9 stay set so those eight parameters get their defaults.
    return if (mask0 == (0xfffffc00).toInt()) {
      PageSettings(
        canonicalLink = canonicalLink,
        title = title,
        metaDescription = metaDescription,
        metaKeyword = metaKeyword,
        robotMetaTags = robotMetaTags,
        errorPageSlug = errorPageSlug,
        hrefLangs = hrefLangs,
        loyaltyPage = loyaltyPage,
        redirectDestination = redirectDestination,
        isRedirectPermanent = isRedirectPermanent
      )
    } else {
      // This parameter list mirrors the ten PageSettings properties plus the int mask and the
      // marker; if the properties change without this list, the lookup throws
      // NoSuchMethodException.
      val localConstructorRef = constructorRef
          ?: PageSettings::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java, Map::class.java,
          Boolean::class.javaObjectType, Link::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructorRef.newInstance(
        canonicalLink,
        title,
        metaDescription,
        metaKeyword,
        robotMetaTags,
        errorPageSlug,
        hrefLangs,
        loyaltyPage,
        redirectDestination,
        isRedirectPermanent,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null ones included; whether null entries show up in the output
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("canonicalLink")
    nullableStringAdapter.toJson(writer, value_.canonicalLink)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("metaDescription")
    nullableStringAdapter.toJson(writer, value_.metaDescription)
    writer.name("metaKeyword")
    nullableStringAdapter.toJson(writer, value_.metaKeyword)
    writer.name("robotMetaTags")
    nullableListOfStringAdapter.toJson(writer, value_.robotMetaTags)
    writer.name("errorPageSlug")
    nullableStringAdapter.toJson(writer, value_.errorPageSlug)
    writer.name("hrefLangs")
    nullableMapOfStringHrefLangAdapter.toJson(writer, value_.hrefLangs)
    writer.name("loyaltyPage")
    nullableBooleanAdapter.toJson(writer, value_.loyaltyPage)
    writer.name("redirectDestination")
    nullableLinkAdapter.toJson(writer, value_.redirectDestination)
    writer.name("isRedirectPermanent")
    nullableBooleanAdapter.toJson(writer, value_.isRedirectPermanent)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append("(").append("PageSettings").append(")")
  }
}
