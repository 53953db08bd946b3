// Stands in for one of Snowplow's merged runnables under the obfuscated name G9.g_2; kind selects
// the body. Kind 21 resumes the emitter (Emitter.resumeEmit): sending starts again.
@file:Suppress("ClassName")

package G9

class g_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (target as if_.Emitter).running = true
            else -> throw IllegalStateException("no Snowplow task of kind $kind")
        }
    }
}
