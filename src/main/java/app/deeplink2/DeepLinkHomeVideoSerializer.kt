/*
 * Converts a DeepLinkHome.Video, whose one field href sits at index 0, to and from indexed form.
 * It mirrors DeepLinkHomeTabSerializer except for the descriptor name and the type it builds.
 */
package app.deeplink2

import Qi.D_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.magic.deeplinking.domain.DeepLinkHome

public object DeepLinkHomeVideoSerializer :
    D_2<DeepLinkHome.Video> {
    override val descriptor: Oi.g_2 =
        f0_2("com.elvalin.magic.deeplinking.domain.DeepLinkHome.Video", this, 1).apply {
            b("href", false)
        }

    override public fun childSerializers(): Array<Mi.d_2<*>> =
        arrayOf<Mi.d_2<*>>(
            s0_2
        )

    override public fun deserialize(decoder: Pi.c_2): DeepLinkHome.Video {
        val target = this
        val descriptor = target.descriptor
        /*
         * Declaration block
         */
        val composite = decoder.b(descriptor)
        var field1: String? = null
        var bitMask0 = 0
        /*
         * Input iteration loop
         */
        mainLoop@ while (true) {
            val index = composite.y(descriptor)
            // Reading href sets bit 0x1, so an empty structure ends at -1 with bitMask0 = 0 and
            // field1 null. A repeated index 0 overwrites field1 with the later string, and any
            // index besides -1 and 0 throws Mi.q_2.
            when (index) {
                -1 -> break@mainLoop
                0 -> {
                    field1 = composite.n(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                    Unit
                }

                else -> throw Mi.q_2(index)
            }
        }
        /*
         * Structure end.
         */
        composite.c(descriptor)
        return DeepLinkHome.Video(bitMask0, field1)
    }

    override public fun serialize(encoder: Pi.d_2, value: DeepLinkHome.Video) {
        val target = this
        val output = encoder.b(target.descriptor)
        val localDesc = target.descriptor
        // href is written with no emptiness check, so even an empty href occupies index 0.
        output.w(localDesc, 0, value.href)
        output.c(localDesc)
    }

    override public fun typeParametersSerializers(): Array<Mi.d_2<*>> = d0_2.b
}
