/*
 * Maps VirtualServiceGift to and from a JSON object with six keys. Nested gift-code objects go to
 * the VirtualServiceGiftCode adapter supplied by Moshi, while the strings and the redeemed flag go
 * to nullable adapters. fromJson clears one mask bit per key seen and then chooses between the
 * plain constructor and a default-arguments constructor that is cached after first use. toJson
 * writes all six keys in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VirtualServiceGiftJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VirtualServiceGift>() {
  /**
   * The index of each key here is the bit number used in fromJson, so both must be kept in step
   * when keys are added or reordered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "giftMessage",
      "giftSenderFirstName", "redeemed", "serviceId", "virtualService")

  /**
   * Shared by code and virtualService, since both hold a VirtualServiceGiftCode.
   */
  private val nullableVirtualServiceGiftCodeAdapter: JsonAdapter<VirtualServiceGiftCode?> =
      moshi.adapter(VirtualServiceGiftCode::class.java, emptySet(), "code")

  /**
   * Shared by giftMessage, giftSenderFirstName and serviceId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "giftMessage")

  /**
   * The boxed Boolean type lets a JSON null map to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "redeemed")

  @Volatile
  private var constructorRef: Constructor<VirtualServiceGift>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VirtualServiceGift").append(')') }

  override fun fromJson(reader: JsonReader): VirtualServiceGift {
    reader.beginObject()
    var code: VirtualServiceGiftCode? = null
    // All bits are set at the start; bit n is cleared when key n is read, null values included,
    // and a repeated key simply overwrites its variable.
    var mask: Int = -1
    var giftMessage: String? = null
    var giftSenderFirstName: String? = null
    var redeemed: Boolean? = null
    var serviceId: String? = null
    var virtualService: VirtualServiceGiftCode? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped together with their values, including any nested content.
          reader.skipValue()
        }
        0 -> {
          code = nullableVirtualServiceGiftCodeAdapter.fromJson(reader)

          mask = mask and (1.inv())
        }
        1 -> {
          giftMessage = nullableStringAdapter.fromJson(reader)

          mask = mask and (1.shl(1).inv())
        }
        2 -> {
          giftSenderFirstName = nullableStringAdapter.fromJson(reader)

          mask = mask and (1.shl(2).inv())
        }
        3 -> {
          redeemed = nullableBooleanAdapter.fromJson(reader)

          mask = mask and (1.shl(3).inv())
        }
        4 -> {
          serviceId = nullableStringAdapter.fromJson(reader)

          mask = mask and (1.shl(4).inv())
        }
        5 -> {
          virtualService = nullableVirtualServiceGiftCodeAdapter.fromJson(reader)

          mask = mask and (1.shl(5).inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so all six keys were present. For example,
    // reading only redeemed and serviceId clears bits 3 and 4, giving 0xffffffe7, which goes to
    // the reflective path.
    return if (mask == 0xffffffc0.toInt()) {
      VirtualServiceGift(
        code = code,
      giftMessage = giftMessage,
      giftSenderFirstName = giftSenderFirstName,
      redeemed = redeemed,
      serviceId = serviceId,
      virtualService = virtualService,
      )
    } else {
    // The parameter types must match the constructor's declared order, followed by the int mask
    // and the marker; Kotlin applies the declared null default for each parameter whose bit is
    // still set.
    val localConstructor: Constructor<VirtualServiceGift> =
        this.constructorRef ?: VirtualServiceGift::class.java.getDeclaredConstructor(
        VirtualServiceGiftCode::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        VirtualServiceGiftCode::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
          this.constructorRef = it
        }
        // The final null fills the marker parameter.
        localConstructor.newInstance(
          code,
          giftMessage,
          giftSenderFirstName,
          redeemed,
          serviceId,
          virtualService,
          mask,
          null,
        )
      }
  }

  /**
   * Throws on null input rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: VirtualServiceGift?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableVirtualServiceGiftCodeAdapter.toJson(writer, value_.code)
    writer.name("giftMessage")
    nullableStringAdapter.toJson(writer, value_.giftMessage)
    writer.name("giftSenderFirstName")
    nullableStringAdapter.toJson(writer, value_.giftSenderFirstName)
    writer.name("redeemed")
    nullableBooleanAdapter.toJson(writer, value_.redeemed)
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("virtualService")
    nullableVirtualServiceGiftCodeAdapter.toJson(writer, value_.virtualService)
    writer.endObject()
  }
}
