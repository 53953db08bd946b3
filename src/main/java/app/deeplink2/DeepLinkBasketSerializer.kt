/*
 * Converts a DeepLinkBasket, which carries only storeCode, uriQueryParameters and uriFragment, to
 * and from indexed form. deserialize reads index-value pairs until -1, records each read in
 * bitMask0, and passes mask and values to the DeepLinkBasket constructor. serialize hands all
 * three fields to DeepLinkBase.writeSelf and writes nothing itself. The order of names in
 * descriptor fixes the indices in both directions.
 */
package app.deeplink2

import Qi.D_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.elvalin.magic.deeplinking.domain.DeepLinkBasket

public object DeepLinkBasketSerializer : D_2<DeepLinkBasket> {
    override val descriptor: Oi.g_2 =
        f0_2("com.elvalin.magic.deeplinking.domain.DeepLinkBasket", this, 3).apply {
            b("storeCode", true)
            b("uriQueryParameters", true)
            b("uriFragment", true)
        }

    /**
     * All three entries are wrapped in F0.c_2.C, the same three positions deserialize reads with
     * composite.g. Entry 1 comes from DeepLinkBasket.childSerializers.
     */
    override public fun childSerializers(): Array<Mi.d_2<*>> {
        val childSerializers = DeepLinkBasket.childSerializers
        return arrayOf<Mi.d_2<*>>(
            F0.c_2.C(s0_2),
            F0.c_2.C(childSerializers[1]),
            F0.c_2.C(s0_2)
        )
    }

    override public fun deserialize(decoder: Pi.c_2): DeepLinkBasket {
        val target = this
        val descriptor = target.descriptor
        /*
         * Declaration block
         */
        val composite = decoder.b(descriptor)
        val localSerializers = DeepLinkBasket.childSerializers
        var field1: String? = null
        var field2: Map<String, String>? = null
        var field3: String? = null
        var bitMask0 = 0
        /*
         * Input iteration loop
         */
        mainLoop@ while (true) {
            val index = composite.y(descriptor)
            // Bits 0x1, 0x2 and 0x4 stand for indices 0, 1 and 2, so an input with only
            // uriFragment yields bitMask0 = 0x4 and two null locals. Any other index except -1
            // throws Mi.q_2.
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

                else -> throw Mi.q_2(index)
            }
        }
        /*
         * Structure end.
         */
        composite.c(descriptor)
        return DeepLinkBasket(bitMask0, field1, field2, field3)
    }

    override public fun serialize(encoder: Pi.d_2, value: DeepLinkBasket) {
        val target = this
        val output = encoder.b(target.descriptor)
        val localDesc = target.descriptor

        // Only the DeepLinkBase.writeSelf call writes fields here, so the base fields' indices
        // must stay 0 to 2 to match this descriptor.
        DeepLinkBase.writeSelf(value, output, localDesc)
        output.c(localDesc)
    }

    override public fun typeParametersSerializers(): Array<Mi.d_2<*>> = d0_2.b
}
