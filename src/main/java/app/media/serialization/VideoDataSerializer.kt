/*
 * Reads and writes VideoData as seven named elements. deserialize() fills one slot per element
 * index from the decoder and sets the matching bit in a mask passed to the VideoData constructor.
 * serialize() writes videoSrc, title, description and posterImage every time. It writes
 * orientation, duration and posterImageLandscape only when z(descriptor) is true or the value
 * differs from UNKNOWN, -1 and null respectively.
 */
package app.media.serialization

import Mi.q_2
import Qi.D_2
import Qi.Q_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData

object VideoDataSerializer : D_2<VideoData> {
  /**
   * The second argument is true exactly for the three elements that serialize() may skip.
   */
  override val descriptor: Oi.g_2 = f0_2("com.elvalin.common.domain.VideoData", this, 7).apply {
    b("videoSrc", false)
    b("title", false)
    b("description", false)
    b("orientation", true)
    b("duration", true)
    b("posterImage", false)
    b("posterImageLandscape", true)
  }

  override fun childSerializers(): kotlin.Array<Mi.d_2<*>> {
    val slot1 = VideoData.childSerializers
    // Element 3 reuses VideoData's own serializer list. Element 4 is the only one not passed
    // through F0.c_2.C, which matches its read through dec.u into a non-null Long.
    val result = arrayOf<Mi.d_2<*>>(F0.c_2.C(s0_2.a), F0.c_2.C(s0_2.a), F0.c_2.C(s0_2.a), slot1.get(3), Q_2.a, F0.c_2.C(ImageDataSerializer), F0.c_2.C(ImageDataSerializer))
    return result
  }

  override fun deserialize(decoder: Pi.c_2): VideoData {
    val dec = decoder.b(descriptor)
    val childSerializers = VideoData.childSerializers
    var flag = true
    var index = 0
    // One bit per element that was present in the input
    var seenMask = 0
    var slot0: String? = null
    var slot1: String? = null
    var slot2: String? = null
    var slot3: Orientation? = null
    // Starts at 0, not -1, so a duration missing from the input reaches the constructor as 0 with
    // bit 0x10 clear.
    var slot4: Long = 0L
    var slot5: ImageData? = null
    var slot6: ImageData? = null
    while (flag) {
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
          slot3 = dec.k(descriptor, 3, childSerializers.get(3), slot3) as Orientation?
          seenMask = seenMask or 8
        }
        4 -> {
          slot4 = dec.u(descriptor, 4)
          seenMask = seenMask or 0x10
        }
        5 -> {
          slot5 = dec.g(descriptor, 5, ImageDataSerializer, slot5) as ImageData?
          seenMask = seenMask or 0x20
        }
        6 -> {
          slot6 = dec.g(descriptor, 6, ImageDataSerializer, slot6) as ImageData?
          seenMask = seenMask or 0x40
        }
        else -> throw q_2(index)
      }
    }
    dec.c(descriptor)
    // Example: input with only videoSrc, title, description and posterImage gives a mask of 1, 2,
    // 4 and 0x20 combined, which is 0x27 (39).
    val result = VideoData(seenMask, slot0, slot1, slot2, slot3, slot4, slot5, slot6)
    return result
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Pi.d_2, value: VideoData) {
    val compositeEncoder = encoder.b(descriptor)
    compositeEncoder.v(descriptor, 0, s0_2.a, value.videoSrc)
    compositeEncoder.v(descriptor, 1, s0_2.a, value.title)
    compositeEncoder.v(descriptor, 2, s0_2.a, value.description)
    // Optional elements are written only when they differ from their defaults
    if (compositeEncoder.z(descriptor) || value.orientation != Orientation.UNKNOWN) {
      compositeEncoder.t(descriptor, 3, VideoData.childSerializers[3] as Mi.d_2<Orientation>, value.orientation)
    }
    // Example: a duration of -1 is skipped unless z(descriptor) is true, and reading that output
    // back leaves slot4 at 0 with its bit unset.
    if (compositeEncoder.z(descriptor) || value.duration != -1L) {
      compositeEncoder.s(descriptor, 4, value.duration)
    }
    compositeEncoder.v(descriptor, 5, ImageDataSerializer, value.posterImage)
    if (compositeEncoder.z(descriptor) || value.posterImageLandscape != null) {
      compositeEncoder.v(descriptor, 6, ImageDataSerializer, value.posterImageLandscape)
    }
    compositeEncoder.c(descriptor)
  }

  override fun typeParametersSerializers(): kotlin.Array<Mi.d_2<*>> = d0_2.b
}
