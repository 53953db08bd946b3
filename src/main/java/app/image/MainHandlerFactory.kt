package app.image

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

/**
 * Creates a [Handler] bound to the main looper.
 */
class MainHandlerFactory(arity: Int) : Lambda<Handler?>(arity), () -> Handler? {
    /**
     * Each call makes a new Handler; DisplayedDrawableProperties.mainHandler keeps one shared
     * instance.
     */
    override fun invoke(): Handler? = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val instance = MainHandlerFactory(0)
    }
}
