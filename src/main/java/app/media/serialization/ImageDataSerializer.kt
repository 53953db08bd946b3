/*
 * Reads and writes ImageData as five named elements. deserialize() takes element indexes from the
 * decoder until it gets -1. It keeps each value in its slot and records in a bit mask which ones
 * appeared, and that mask goes to the ImageData constructor. serialize() leaves the element
 * writing to ImageData itself, between opening and closing the composite encoder.
 */
package app.media.serialization

import Mi.q_2
import Qi.D_2
import Qi.K_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.common.domain.ImageData

object ImageDataSerializer : D_2<ImageData> {
  /**
   * The element order here fixes the indexes 0 to 4 that deserialize() switches on.
   */
  override val descriptor: Oi.g_2 = f0_2("com.elvalin.common.domain.ImageData", this, 5).apply {
    b("imageSource", false)
    b("alt", false)
    b("title", false)
    b("width", false)
    b("height", false)
  }

  override fun childSerializers(): kotlin.Array<Mi.d_2<*>> {
    // Three string serializers, then two int serializers, in the same order as the descriptor.
    val result = arrayOf<Mi.d_2<*>>(F0.c_2.C(s0_2.a), F0.c_2.C(s0_2.a), F0.c_2.C(s0_2.a), F0.c_2.C(K_2.a), F0.c_2.C(K_2.a))
    return result
  }

  override fun deserialize(decoder: Pi.c_2): ImageData {
    val dec = decoder.b(descriptor)
    var flag = true
    var index = 0
    // One bit per element that was present in the input
    var seenMask = 0
    var slot0: String? = null
    var slot1: String? = null
    var slot2: String? = null
    var slot3: Int? = null
    var slot4: Int? = null
    while (flag) {
      // Indexes may arrive in any order or repeat, and a repeat passes the previous slot value
      // back to dec.g. An index outside 0 to 4 throws q_2.
      index = dec.y(descriptor)
      when (index) {
        -1 -> flag = false
        0 -> {
          slot0 = dec.g(descriptor, 0, s0_2.a, slot0) as String?
          seenMask = seenMask or 1
        }
        1 -> {
          slot1 = dec.g(descriptor, 1, s0_2.a, slot1) as String?
          seenMask = seenMask or 2
        }
        2 -> {
          slot2 = dec.g(descriptor, 2, s0_2.a, slot2) as String?
          seenMask = seenMask or 4
        }
        3 -> {
          slot3 = dec.g(descriptor, 3, K_2.a, slot3) as Int?
          seenMask = seenMask or 8
        }
        4 -> {
          slot4 = dec.g(descriptor, 4, K_2.a, slot4) as Int?
          seenMask = seenMask or 0x10
        }
        else -> throw q_2(index)
      }
    }
    dec.c(descriptor)
    // Example: if only imageSource and width are present, the mask is 1 or 8, which is 9.
    val result = ImageData(seenMask, slot0, slot1, slot2, slot3, slot4, null)
    return result
  }

  override fun serialize(encoder: Pi.d_2, value: ImageData) {
    val compositeEncoder = encoder.b(descriptor)
    ImageData.`write$Self$common_release`(value, compositeEncoder, descriptor)
    compositeEncoder.c(descriptor)
  }

  override fun typeParametersSerializers(): kotlin.Array<Mi.d_2<*>> = d0_2.b
}
