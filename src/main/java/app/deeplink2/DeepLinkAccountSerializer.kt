/*
 * Converts a DeepLinkAccount to and from six indexed fields. deserialize pulls indices from the
 * decoder until -1, keeps each value in a local and a bit in bitMask0, then hands mask and values
 * to the DeepLinkAccount constructor. serialize leaves the first three fields to
 * DeepLinkBase.writeSelf and writes the last three itself. Both methods address fields by their
 * position in descriptor, so the name list, the when branches and the indices used on write must
 * stay in the same order.
 */
package app.deeplink2

import Qi.D_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.magic.deeplinking.domain.DeepLinkAccount
import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.elvalin.magic.view.me.AccountTabType

public object DeepLinkAccountSerializer : D_2<DeepLinkAccount> {
    /**
     * Names are registered in index order 0 to 5, and accountType is the only one passed false;
     * the 6 given to f0_2 equals the number of b calls below.
     */
    override val descriptor: Oi.g_2 =
        f0_2("com.elvalin.magic.deeplinking.domain.DeepLinkAccount", this, 6).apply {
            b("storeCode", true)
            b("uriQueryParameters", true)
            b("uriFragment", true)
            b("accountType", false)
            b("menu", true)
            b("details", true)
        }

    /**
     * Positions 0 to 2 are wrapped in F0.c_2.C, matching the three fields deserialize reads with
     * composite.g. accountType at 3 and the strings at 4 and 5 are unwrapped, matching the k and n
     * reads.
     */
    override public fun childSerializers(): Array<Mi.d_2<*>> {
        val childSerializers = DeepLinkAccount.childSerializers
        return arrayOf<Mi.d_2<*>>(
            F0.c_2.C(s0_2),
            F0.c_2.C(childSerializers[1]),
            F0.c_2.C(s0_2),
            childSerializers[3],
            s0_2,
            s0_2
        )
    }

    override public fun deserialize(decoder: Pi.c_2): DeepLinkAccount {
        val target = this
        val descriptor = target.descriptor
        /*
         * Declaration block
         */
        val composite = decoder.b(descriptor)
        val localSerializers = DeepLinkAccount.childSerializers
        var field1: String? = null
        var field2: Map<String, String>? = null
        var field3: String? = null
        var field4: AccountTabType? = null
        var field5: String? = null
        var field6: String? = null
        // Each index read sets its own bit, from 0x1 for index 0 up to 0x20 for index 5. An input
        // carrying only accountType and menu ends with bitMask0 = 0x8 or 0x10 = 0x18, and the
        // other locals stay null.
        var bitMask0 = 0
        /*
         * Input iteration loop
         */
        mainLoop@ while (true) {
            // The loop ends only on -1. A repeated index overwrites its local, and the g and k
            // reads receive the previous value as their last argument.
            val index = composite.y(descriptor)
            // Any index outside 0 to 5 falls to the else branch and throws Mi.q_2 carrying that
            // index.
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
                    field4 = composite.k<AccountTabType>(descriptor, 3, localSerializers[3] as Mi.d_2<AccountTabType>, field4)
                    bitMask0 = bitMask0 or 0x8
                    Unit
                }

                4 -> {
                    field5 = composite.n(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                    Unit
                }

                5 -> {
                    field6 = composite.n(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                    Unit
                }

                else -> throw Mi.q_2(index)
            }
        }
        /*
         * Structure end.
         */
        composite.c(descriptor)
        // The mask goes first, so the constructor learns which of the six positions arrived;
        // positions that never arrived are passed as null.
        return DeepLinkAccount(bitMask0, field1, field2, field3, field4, field5, field6)
    }

    override public fun serialize(encoder: Pi.d_2, value: DeepLinkAccount) {
        val target = this
        val output = encoder.b(target.descriptor)
        val localDesc = target.descriptor

        // Positions 0 to 2 are left to DeepLinkBase.writeSelf, and this method writes only 3 to 5,
        // all with the same localDesc.
        DeepLinkBase.writeSelf(value, output, localDesc)
        // accountType is written unconditionally; it is the one field here with no emptiness
        // check.
        output.t<AccountTabType>(localDesc, 3, DeepLinkAccount.childSerializers[3] as Mi.d_2<AccountTabType>, value.accountType)
        // menu, and details below, are skipped only when the string is empty and
        // output.z(localDesc) returns false. For example, menu = "" with z false writes nothing at
        // 4, so a later deserialize never sees index 4.
        if (output.z(localDesc) || value.menu != "") {
            output.w(localDesc, 4, value.menu)
        }
        if (output.z(localDesc) || value.details != "") {
            output.w(localDesc, 5, value.details)
        }
        output.c(localDesc)
    }

    override public fun typeParametersSerializers(): Array<Mi.d_2<*>> = d0_2.b
}
