/*
 * Converts AddressRequest to and from JSON with Moshi. fromJson reads keys in any order, matching
 * each by its index in options, and keeps each value in a local variable. It also records in a bit
 * mask which optional keys it saw. If all eight optional keys were present it calls the normal
 * constructor; otherwise it calls, by reflection, the defaults constructor with that mask. toJson
 * writes all fourteen keys in declaration order. The three delegate adapters come from the Moshi
 * passed in, and the reflected constructor is cached between calls.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AddressRequest].
 */
public class AddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddressRequest>() {
  public override fun toString(): String = "GeneratedJsonAdapter(AddressRequest)"

  /**
   * Each name's position here is the case number that selectName returns in fromJson, so this
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "streetLine1", "city", "postCode", "country", "company", "telephone", "streetLine2", "county",
      "defaultShipping", "defaultBilling", "useShoprunner", "collectionPoint")

  /**
   * Used for the six required fields. A JSON null it returns is turned into an error in fromJson,
   * not stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Shared by the four optional string fields; a JSON null simply yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "company")

  /**
   * Uses the boxed Boolean type so that a JSON null can map to a null value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultShipping")

  @Volatile
  private var constructorRef: Constructor<AddressRequest>? = null

  /**
   * Required fields and optional fields fail in different ways. A required key holding JSON null
   * throws unexpectedNull while reading. A required key that is absent throws missingProperty only
   * after the whole object has been read.
   */
  public override fun fromJson(reader: JsonReader): AddressRequest {
    var firstName: String? = null
    var lastName: String? = null
    var streetLine1: String? = null
    var city: String? = null
    var postCode: String? = null
    var country: String? = null
    var company: String? = null
    var telephone: String? = null
    var streetLine2: String? = null
    var county: String? = null
    var defaultShipping: Boolean? = null
    var defaultBilling: Boolean? = null
    var useShoprunner: Boolean? = null
    var collectionPoint: Boolean? = null
    // Starts with every bit set. Bit i (6 to 13) is cleared when optional parameter i is read, and
    // a bit still set tells the defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    // A key that appears twice simply overwrites its local variable, so the later value wins.
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        2 -> streetLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetLine1",
            "streetLine1", reader)
        3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        4 -> postCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postCode", "postCode", reader)
        5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
            reader)
        // The bit is cleared even when the value is JSON null, so an explicit null is passed as
        // null rather than replaced by the default.
        6 -> {
          company = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          telephone = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          streetLine2 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          county = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          defaultShipping = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10).inv()
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          defaultBilling = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 11).inv()
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          useShoprunner = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          collectionPoint = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc03f is -1 with bits 6 through 13 cleared, meaning all eight optional keys were read.
    // For example, if only county (bit 9) is missing, mask0 is 0xffffc23f and the reflective
    // branch runs.
    if (mask0 == 0xffffc03f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AddressRequest(
          firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          streetLine1 = streetLine1 ?: throw Util.missingProperty("streetLine1", "streetLine1", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          postCode = postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          company = company,
          telephone = telephone,
          streetLine2 = streetLine2,
          county = county,
          defaultShipping = defaultShipping,
          defaultBilling = defaultBilling,
          useShoprunner = useShoprunner,
          collectionPoint = collectionPoint
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AddressRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Later calls reuse the cached constructor and skip the getDeclaredConstructor lookup.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. Required fields are checked first, so a missing one throws before the
      // reflective call is made.
      return localConstructor.newInstance(
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          streetLine1 ?: throw Util.missingProperty("streetLine1", "streetLine1", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
          country ?: throw Util.missingProperty("country", "country", reader),
          company,
          telephone,
          streetLine2,
          county,
          defaultShipping,
          defaultBilling,
          useShoprunner,
          collectionPoint,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AddressRequest?) {
    // Rejects a null top-level value. A caller that needs null written as JSON null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written whether or not its value is null, in a fixed order that does not depend
    // on the order the keys were read.
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("streetLine1")
    stringAdapter.toJson(writer, value_.streetLine1)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("postCode")
    stringAdapter.toJson(writer, value_.postCode)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value_.telephone)
    writer.name("streetLine2")
    nullableStringAdapter.toJson(writer, value_.streetLine2)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("defaultShipping")
    nullableBooleanAdapter.toJson(writer, value_.defaultShipping)
    writer.name("defaultBilling")
    nullableBooleanAdapter.toJson(writer, value_.defaultBilling)
    writer.name("useShoprunner")
    nullableBooleanAdapter.toJson(writer, value_.useShoprunner)
    writer.name("collectionPoint")
    nullableBooleanAdapter.toJson(writer, value_.collectionPoint)
    writer.endObject()
  }
}
