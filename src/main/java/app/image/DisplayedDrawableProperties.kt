package app.image

import android.graphics.drawable.Drawable
import android.os.Handler

/**
 * Semantics property keys for the displayed drawable and painter, and a lazily created main-thread handler.
 */
abstract class DisplayedDrawableProperties {
    companion object {
        /**
         * LazyThreadSafetyMode.NONE takes no lock, so two threads reading it first at the same
         * moment can each create a handler.
         */
        val mainHandler: Handler? by lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.instance)

        /**
         * The keys hold getters, so the value is read when asked for, not when stored.
         */
        @JvmField
        val displayedDrawableKey = V0.t_2<Function0<Drawable?>>(
            "DisplayedDrawable",
        )

        @JvmField
        val displayedPainterKey = V0.t_2<Function0<A0.c_2?>>(
            "DisplayedPainter",
        )
    }
}
