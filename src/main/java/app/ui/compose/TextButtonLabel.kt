package app.ui.compose

import android.support.v4.media.session.b_2
import callbacks.CardContentSlot
import com.google.crypto.tink.shaded.protobuf.t0_2
import runtime.UiComposer
import runtime.UiComposerImpl
import text.ButtonTextStyle
import app.brush.TextAlignment

object TextButtonLabel : CardContentSlot {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val host = composer as UiComposer
        // This is the same mask test as in the other slots: only flags whose 0x11 bits equal
        // exactly 16 may skip.
        val intValue = (flags as Number).toInt()
        // Skip recomposition when the inputs are unchanged
        if (intValue and 0x11 == 16 && (host as UiComposerImpl).skipping()) {
            host.skipToGroupEnd()
        } else {
            b_2.d(
                t0_2.C(host, 2132017889),
                null,
                ButtonTextStyle(3),
                0L,
                0,
                0,
                TextAlignment.Center,
                host,
                1572864,
                58,
            )
        }
        return Unit
    }
}
