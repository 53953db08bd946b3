/*
 * Converts MagicVaultWidget to and from a JSON object with three optional keys: video, content and
 * staticExperience. Each key has its own nullable adapter taken from the Moshi instance. fromJson
 * records in a bit mask which keys it has seen and then uses either the plain constructor or a
 * cached reflective constructor that fills in defaults. toJson writes the three keys back, but
 * never the type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagicVaultWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagicVaultWidget>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the list must
   * stay in step with the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video", "content",
      "staticExperience")

  private val nullableVaultVideoAdapter: JsonAdapter<VaultVideo?> =
      moshi.adapter(VaultVideo::class.java, emptySet(), "video")

  private val nullableVaultContentAdapter: JsonAdapter<VaultContent?> =
      moshi.adapter(VaultContent::class.java, emptySet(), "content")

  private val nullableVaultExperienceAdapter: JsonAdapter<VaultExperience?> =
      moshi.adapter(VaultExperience::class.java, emptySet(), "staticExperience")

  /**
   * The constructor is looked up on first use and cached here; concurrent callers may each look it
   * up and store an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<MagicVaultWidget>? = null

  override fun toString(): String = buildString(38) {append("GeneratedJsonAdapter(").append("MagicVaultWidget").append(')')}

  override fun fromJson(reader: JsonReader): MagicVaultWidget {
    var video: VaultVideo? = null
    var content: VaultContent? = null
    var staticExperience: VaultExperience? = null
    // Every bit starts set. Reading video, content or staticExperience clears bit 0, 1 or 2, even
    // when the value is an explicit null, and a bit left set tells the defaults constructor to use
    // that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video = nullableVaultVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          content = nullableVaultContentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          staticExperience = nullableVaultExperienceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared; bit 3, which belongs to type, is never cleared
    // here.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MagicVaultWidget(
          video = video,
          content = content,
          staticExperience = staticExperience
      )
    }
    // For example, if only video is present, mask0 is 0xfffffffe (-2), so content,
    // staticExperience and type take their defaults and type becomes MAGIC_VAULT; the null passed
    // for type is ignored because its bit stays set.
    @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
        MagicVaultWidget::class.java.getDeclaredConstructor(VaultVideo::class.java,
        VaultContent::class.java, VaultExperience::class.java, Widget.Type::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        video,
        content,
        staticExperience,
        null,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MagicVaultWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are always written; whether null values appear in the output depends on the
    // writer's serializeNulls setting.
    writer.name("video")
    nullableVaultVideoAdapter.toJson(writer, value_.video)
    writer.name("content")
    nullableVaultContentAdapter.toJson(writer, value_.content)
    writer.name("staticExperience")
    nullableVaultExperienceAdapter.toJson(writer, value_.staticExperience)
    writer.endObject()
  }
}
