/*
 * Converts a JSON object with ten string keys to and from PushCustomEventData through Moshi.
 * fromJson reads each known key into a local and clears that key's bit in a mask. It then calls
 * the primary constructor when all ten keys appeared, or otherwise a reflectively found
 * constructor that takes the mask and fills defaults. toJson writes all ten keys in a fixed order.
 * Every field goes through one shared String adapter, and the only state kept between calls is the
 * cached constructor.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushCustomEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PushCustomEventData>() {
  /**
   * The order here fixes the indexes selectName returns (channel_id 0 through title 9). Any
   * reordering must be matched in the when branches and in the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "message_id", "ems_msg", "notification_id", "gcm_ttl", "id", "ems", "body", "inbox", "title")

  /**
   * This single String adapter reads and writes every one of the ten fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "channelID")

  /**
   * Volatile, so a constructor looked up on one thread is seen by others. Two threads racing both
   * do the lookup and store an equivalent result.
   */
  @Volatile
  private var cachedConstructor: Constructor<PushCustomEventData>? = null

  public override fun fromJson(reader: JsonReader): PushCustomEventData {
    var channelID: String? = null
    var messageID: String? = null
    var emsMsg: String? = null
    var notificationID: String? = null
    var gcmTTL: String? = null
    var id: String? = null
    var emsPayload: String? = null
    var body: String? = null
    var inbox: String? = null
    var title: String? = null
    reader.beginObject()
    // The mask starts with every bit set, and key index n clears bit n. For example, JSON holding
    // only channel_id and title gives -1 and ~0x1 and ~0x200.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping both the name and its value lets unknown keys pass without failing the parse.
          reader.skipValue()
        }

        0 -> {
          channelID = stringAdapter.fromJson(reader)
          // The bit is cleared whatever value was read, so a key present with a JSON null still
          // counts as set.
          mask = mask and 0x01.inv()
        }

        1 -> {
          messageID = stringAdapter.fromJson(reader)
          mask = mask and 0x02.inv()
        }

        2 -> {
          emsMsg = stringAdapter.fromJson(reader)
          mask = mask and 0x04.inv()
        }

        3 -> {
          notificationID = stringAdapter.fromJson(reader)
          mask = mask and 0x08.inv()
        }

        4 -> {
          gcmTTL = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }

        5 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }

        6 -> {
          emsPayload = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }

        7 -> {
          body = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }

        8 -> {
          inbox = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }

        9 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFC00 keeps every bit except the low ten. The mask equals it only when all ten keys
    // were seen, since -1 with bits 0x3FF cleared gives exactly this.
    return if (mask == 0xFFFFFC00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PushCustomEventData(
          channelID = channelID,
          messageID = messageID,
          emsMsg = emsMsg,
          notificationID = notificationID,
          gcmTTL = gcmTTL,
          id = id,
          emsPayload = emsPayload,
          body = body,
          inbox = inbox,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PushCustomEventData> = this.cachedConstructor ?:
          PushCustomEventData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The first lookup is stored so later partial objects skip the reflection.
          this.cachedConstructor = it
        }
      // Each bit still set in the mask marks an absent key, whose property takes its declared
      // default. The trailing null fills the marker parameter of the defaults constructor.
      localConstructor.newInstance(
          channelID, // 0: channelID
          messageID, // 1: messageID
          emsMsg, // 2: emsMsg
          notificationID, // 3: notificationID
          gcmTTL, // 4: gcmTTL
          id, // 5: id
          emsPayload, // 6: emsPayload
          body, // 7: body
          inbox, // 8: inbox
          title, // 9: title
          mask, // 10: mask
          null // 11: DefaultConstructorMarker
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PushCustomEventData?) {
    // This adapter does not accept null; nullable values need the nullSafe wrapper named in the
    // message.
    if (value_ === null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, with every field written on each
    // call.
    writer.beginObject()
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channelID)

    writer.name("message_id")
    stringAdapter.toJson(writer, value_.messageID)

    writer.name("ems_msg")
    stringAdapter.toJson(writer, value_.emsMsg)

    writer.name("notification_id")
    stringAdapter.toJson(writer, value_.notificationID)

    writer.name("gcm_ttl")
    stringAdapter.toJson(writer, value_.gcmTTL)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    // The JSON key "ems" carries emsPayload, while "ems_msg" carries emsMsg.
    writer.name("ems")
    stringAdapter.toJson(writer, value_.emsPayload)

    writer.name("body")
    stringAdapter.toJson(writer, value_.body)

    writer.name("inbox")
    stringAdapter.toJson(writer, value_.inbox)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.endObject()
  }

  /**
   * 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for the class name
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PushCustomEventData").append(')')
  }
}
