/*
 * Converts VaultContent to and from JSON with five keys, one per property. cta, preTitle and title
 * share one String adapter; vaultType and image have their own. Writing always emits all five
 * keys, with null values included. Reading clears bit i of a mask for the i-th key in options. A
 * full mask selects the direct constructor; any gap selects the cached default-arguments
 * constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class VaultContentJsonAdapter(moshi: Moshi) : JsonAdapter<VaultContent>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VaultContent").append(')')
  }

  /**
   * Order sets the selectName indexes 0 to 4 used below; new keys need a new index, a new branch
   * and a new mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cta", "preTitle", "title",
      "vaultType", "image")

  /**
   * Used for cta, preTitle and title; "cta" only names it in errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cta")

  /**
   * Moshi supplies this enum adapter, so a vaultType string that is not VAULT or CHEST raises an
   * error instead of being skipped.
   */
  private val nullableVaultTypeAdapter: JsonAdapter<VaultContent.VaultType?> =
      moshi.adapter(VaultContent.VaultType::class.java, emptySet(), "vaultType")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  /**
   * Cached after the first reflective lookup and shared by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<VaultContent>? = null

  public override fun toJson(writer: JsonWriter, value_: VaultContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta")
    nullableStringAdapter.toJson(writer, value_.cta)
    writer.name("preTitle")
    nullableStringAdapter.toJson(writer, value_.preTitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("vaultType")
    nullableVaultTypeAdapter.toJson(writer, value_.vaultType)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): VaultContent {
    reader.beginObject()
    var cta: String? = null
    var preTitle: String? = null
    var title: String? = null
    var vaultType: VaultContent.VaultType? = null
    var image: Image? = null
    // Starts at -1 so that every parameter counts as missing until its key appears.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          preTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vaultType = nullableVaultTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image = nullableImageAdapter.fromJson(reader)
          // Clears bit 4, the last property, which makes the complete mask 0xffffffe0.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 4 all cleared means every key was read. Example: {"title":"x"} alone leaves
    // 0xfffffffb, so the four other fields get their defaults via the reflective path.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      VaultContent(
          cta = cta,
          preTitle = preTitle,
          title = title,
          vaultType = vaultType,
          image = image
      )
    } else {
      // Signature is the five property types, the int mask and the marker; it must change whenever
      // a property is added, removed or retyped.
      val localConstructor = this.constructorRef ?: VaultContent::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, VaultContent.VaultType::class.java, Image::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          cta,
          preTitle,
          title,
          vaultType,
          image,
          mask0,
          null
      )
    }
  }
}
