/*
 * Converts a DeepLinkHome.Content, a pair of strings hrefType and href, to and from indexed form.
 * deserialize reads each string with composite.n until the decoder returns -1, marking bit 0x1 or
 * 0x2 in bitMask0, and passes the mask and both strings to the constructor. serialize writes both
 * strings, at indices 0 and 1, every time.
 */
package app.deeplink2

import Qi.D_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.magic.deeplinking.domain.DeepLinkHome

public object DeepLinkHomeContentSerializer :
    D_2<DeepLinkHome.Content> {
    override val descriptor: Oi.g_2 =
        f0_2("com.elvalin.magic.deeplinking.domain.DeepLinkHome.Content", this, 2).apply {
            b("hrefType", false)
            b("href", false)
        }

    /**
     * Both positions use s0_2 directly with no F0.c_2.C wrapper, matching the two plain n reads.
     */
    override public fun childSerializers(): Array<Mi.d_2<*>> = arrayOf<Mi.d_2<*>>(
        s0_2,
        s0_2
    )

    override public fun deserialize(decoder: Pi.c_2): DeepLinkHome.Content {
        val target = this
        val descriptor = target.descriptor
        /*
         * Declaration block
         */
        val composite = decoder.b(descriptor)
        var field1: String? = null
        var field2: String? = null
        var bitMask0 = 0
        /*
         * Input iteration loop
         */
        mainLoop@ while (true) {
            val index = composite.y(descriptor)
            // An input with href only yields bitMask0 = 0x2 and field1 null. An index other than
            // -1, 0 or 1 throws Mi.q_2.
            when (index) {
                -1 -> break@mainLoop
                0 -> {
                    field1 = composite.n(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                    Unit
                }

                1 -> {
                    field2 = composite.n(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                    Unit
                }

                else -> throw Mi.q_2(index)
            }
        }
        /*
         * Structure end.
         */
        composite.c(descriptor)
        return DeepLinkHome.Content(bitMask0, field1, field2)
    }

    override public fun serialize(encoder: Pi.d_2, value: DeepLinkHome.Content) {
        val target = this
        val output = encoder.b(target.descriptor)
        val localDesc = target.descriptor
        // Neither string is checked for emptiness before writing, unlike the optional fields in
        // the base-derived serializers.
        output.w(localDesc, 0, value.hrefType)
        output.w(localDesc, 1, value.href)
        output.c(localDesc)
    }

    override public fun typeParametersSerializers(): Array<Mi.d_2<*>> = d0_2.b
}
