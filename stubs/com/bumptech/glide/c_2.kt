// Stand-in for the obfuscated merged holder com.bumptech.glide.c_2 until src/main/java/com/bumptech/glide/c_2.kt
// compiles (delete this then): kind 19 is the Play services continuation that ends a task chain, ignoring the result.
// n(value) is the learn hit mapper (kind 22: AlgoliaLearnMediaData to MediaInfo); its body is the real file's, so
// here it refuses until that file compiles.
package com.bumptech.glide

import com.google.android.gms.tasks.Task

class c_2(@JvmField val kind: Int) : Fb.a_2<Any?, Any?> {
    override fun l(task: Task<Any?>): Any? = null

    fun n(value: Any?): Any? = throw UnsupportedOperationException("c_2.n (kind $kind) needs src/main/java/com/bumptech/glide/c_2.kt")

    /** Kind 27, the stack-trace trimmer: a trace over 1024 frames keeps its first and last 512 (the real file's body). */
    fun d(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        return elements.copyOfRange(0, 512) + elements.copyOfRange(elements.size - 512, elements.size)
    }
}
