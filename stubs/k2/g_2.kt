// Stands in for androidx.emoji2's EmojiCompat under the obfuscated name k2.g_2: a() get, c() its load
// state (0 loading, 1 succeeded, 2 failed), h(callback) registerInitCallback. There is no emoji font
// to download under Robolectric: the load has failed, and a registered callback is told so at once.
@file:Suppress("ClassName")

package k2

class g_2 private constructor() {
    @Volatile
    private var loadState: Int = 2

    fun c(): Int = loadState

    fun h(callback: g1.f_2) {
        when (loadState) {
            1 -> callback.a()
            2 -> callback.b(null)
        }
    }

    companion object {
        private val instance = g_2()

        @JvmStatic
        fun a(): g_2 = instance
    }
}
