/*
 * Converts a DeepLinkLearn to and from five indexed fields: the three DeepLinkBase fields at 0 to
 * 2, videoId at 3 and the Boolean isHowToApply at 4. deserialize reads pairs until -1, records
 * each read as a bit in bitMask0, and builds the value through the constructor that takes the
 * mask. serialize hands 0 to 2 to DeepLinkBase.writeSelf and writes 3 and 4 only when they are
 * non-empty or true, or when output.z asks for them. Every name here is registered with true.
 */
package app.deeplink2

import Qi.D_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.elvalin.magic.deeplinking.domain.DeepLinkLearn

public object DeepLinkLearnSerializer : D_2<DeepLinkLearn> {
    override val descriptor: Oi.g_2 =
        f0_2("com.elvalin.magic.deeplinking.domain.DeepLinkLearn", this, 5).apply {
            b("storeCode", true)
            b("uriQueryParameters", true)
            b("uriFragment", true)
            b("videoId", true)
            b("isHowToApply", true)
        }

    /**
     * Qi.g_2 at position 4 lines up with the composite.x read of the Boolean. The three base
     * positions are wrapped in F0.c_2.C, as in the other base-derived serializers.
     */
    override public fun childSerializers(): Array<Mi.d_2<*>> {
        val childSerializers = DeepLinkLearn.childSerializers
        return arrayOf<Mi.d_2<*>>(
            F0.c_2.C(s0_2),
            F0.c_2.C(childSerializers[1]),
            F0.c_2.C(s0_2),
            s0_2,
            Qi.g_2
        )
    }

    override public fun deserialize(decoder: Pi.c_2): DeepLinkLearn {
        val target = this
        val descriptor = target.descriptor
        /*
         * Declaration block
         */
        val composite = decoder.b(descriptor)
        val localSerializers = DeepLinkLearn.childSerializers
        var field1: String? = null
        var field2: Map<String, String>? = null
        var field3: String? = null
        var field4: String? = null
        // field5 starts false rather than null, so an input without index 4 reaches the
        // constructor as false with bit 0x10 clear.
        var field5 = false
        var bitMask0 = 0
        /*
         * Input iteration loop
         */
        mainLoop@ while (true) {
            val index = composite.y(descriptor)
            // For an input with only videoId and isHowToApply, bitMask0 ends as 0x8 or 0x10 =
            // 0x18.
            when (index) {
                -1 -> break@mainLoop
                0 -> {
                    field1 = composite.g<String>(descriptor, 0, s0_2, field1)
                    bitMask0 = bitMask0 or 0x1
                    Unit
                }

                1 -> {
                    field2 = composite.g<Map<String, String>>(descriptor, 1, localSerializers[1] as Mi.d_2<Map<String, String>>, field2)
                    bitMask0 = bitMask0 or 0x2
                    Unit
                }

                2 -> {
                    field3 = composite.g<String>(descriptor, 2, s0_2, field3)
                    bitMask0 = bitMask0 or 0x4
                    Unit
                }

                3 -> {
                    field4 = composite.n(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                    Unit
                }

                4 -> {
                    field5 = composite.x(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                    Unit
                }

                else -> throw Mi.q_2(index)
            }
        }
        /*
         * Structure end.
         */
        composite.c(descriptor)
        return DeepLinkLearn(bitMask0, field1, field2, field3, field4, field5)
    }

    override public fun serialize(encoder: Pi.d_2, value: DeepLinkLearn) {
        val target = this
        val output = encoder.b(target.descriptor)
        val localDesc = target.descriptor

        DeepLinkBase.writeSelf(value, output, localDesc)
        if (output.z(localDesc) || value.videoId != "") {
            output.w(localDesc, 3, value.videoId)
        }
        // isHowToApply = false is skipped unless output.z(localDesc) is true. A false flag is then
        // absent from the output and reads back as the field5 default of false.
        if (output.z(localDesc) || value.isHowToApply) {
            output.f(localDesc, 4, value.isHowToApply)
        }
        output.c(localDesc)
    }

    override public fun typeParametersSerializers(): Array<Mi.d_2<*>> = d0_2.b
}
