/*
 * Converts a DeepLinkHome.Calendar to and from two indexed fields, calendarType at 0 and feedId at
 * 1, both registered with false. deserialize loops over the decoder's indices until -1, keeping
 * one bit per field read, and builds the value through the constructor that takes that mask.
 * serialize writes both fields in index order with no skipping, so every encoded Calendar carries
 * both.
 */
package app.deeplink2

import Qi.D_2
import Qi.d0_2
import Qi.f0_2
import Qi.s0_2
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.deeplinking.domain.DeepLinkHome

public object DeepLinkHomeCalendarSerializer : D_2<DeepLinkHome.Calendar> {
    override val descriptor: Oi.g_2 =
        f0_2("com.elvalin.magic.deeplinking.domain.DeepLinkHome.Calendar", this, 2).apply {
            b("calendarType", false)
            b("feedId", false)
        }

    override public fun childSerializers(): Array<Mi.d_2<*>> {
        // Entry 0 comes from DeepLinkHome.Calendar.childSerializers and is the same one
        // deserialize casts to a CalendarType serializer; feedId uses s0_2 directly.
        val childSerializers = DeepLinkHome.Calendar.childSerializers
        return arrayOf<Mi.d_2<*>>(
            childSerializers[0],
            s0_2
        )
    }

    override public fun deserialize(decoder: Pi.c_2): DeepLinkHome.Calendar {
        val target = this
        val descriptor = target.descriptor
        /*
         * Declaration block
         */
        val composite = decoder.b(descriptor)
        val localSerializers = DeepLinkHome.Calendar.childSerializers
        var field1: CalendarType? = null
        var field2: String? = null
        var bitMask0 = 0
        /*
         * Input iteration loop
         */
        mainLoop@ while (true) {
            val index = composite.y(descriptor)
            // Indices 0 and 1 set bits 0x1 and 0x2, so a complete read gives 0x3. A missing feedId
            // leaves 0x1 with field2 null. Any index other than -1, 0 or 1 throws Mi.q_2.
            when(index) {
                -1 -> break@mainLoop
                0 -> {
                    field1 = composite.k<CalendarType>(descriptor, 0, localSerializers[0] as Mi.d_2<CalendarType>, field1)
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
        return DeepLinkHome.Calendar(bitMask0, field1, field2)
    }

    override public fun serialize(encoder: Pi.d_2, value: DeepLinkHome.Calendar) {
        val target = this
        val output = encoder.b(target.descriptor)
        val localDesc = target.descriptor

        output.t<CalendarType>(localDesc, 0, DeepLinkHome.Calendar.childSerializers[0] as Mi.d_2<CalendarType>, value.calendarType)
        output.w(localDesc, 1, value.feedId)
        output.c(localDesc)
    }

    override public fun typeParametersSerializers(): Array<Mi.d_2<*>> = d0_2.b
}
