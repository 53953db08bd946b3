/*
 * Converts FeatureBlockItem to and from a JSON object with "icon" and "text", using an Image
 * adapter and a String adapter from Moshi. Reading clears one mask bit for each key found. It then
 * builds the object directly when both keys appeared, or through the cached reflective defaults
 * constructor otherwise. Writing emits both keys, in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class FeatureBlockItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FeatureBlockItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "icon")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Caches the reflective constructor after its first lookup; concurrent first reads may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureBlockItem>? = null

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FeatureBlockItem").append(')')
        }

    public override fun fromJson(reader: JsonReader): FeatureBlockItem {
        reader.beginObject()
        var icon: Image? = null
        var text: String? = null
        // Bit 0x01 tracks "icon" and 0x02 tracks "text"; an unseen key leaves its bit set.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown keys are skipped along with their whole value.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  // A JSON null for "icon" still clears the bit, so icon is set to null rather
                  // than defaulted.
                  icon = nullableImageAdapter.fromJson(reader)
                  mask = mask and 0x01.inv()
                }
                1 -> {
                  text = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. An object holding only "icon" gives 0xfffffffe, so
        // text is filled with its default through the reflective constructor.
        if (mask == 0xfffffffc.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return FeatureBlockItem(
              icon = icon,
              text = text
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<FeatureBlockItem> = this.constructorRef ?:
              FeatureBlockItem::class.java.getDeclaredConstructor(Image::class.java, String::class.java,
                      Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                      this.constructorRef = it
                  }
          // The mask tells the constructor which parameters to default; the trailing null is the
          // marker argument that picks this overload.
          return localConstructor.newInstance(
              icon,
              text,
              mask,
              /* DefaultConstructorMarker */ null
          )
        }
    }

    /**
     * Rejects a null item outright; nullable values need the nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: FeatureBlockItem?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written even when null; whether null entries appear depends on the
        // writer's serializeNulls setting.
        writer.name("icon")
        nullableImageAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
