// Stand-in for Lottie internals under their obfuscated names: a5.x_2 is LottieDrawable's
// OnVisibleAction, a5.d_2 the provider of the network cache's context (field a).
package a5

import android.content.Context

enum class x_2 { NONE, PLAY, RESUME }

class d_2(@JvmField val a: Context)
