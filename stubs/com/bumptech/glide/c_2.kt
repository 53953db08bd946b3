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

    companion object {
        /**
         * The upcoming masterclass answer as its result (the real file's body): a masterclass with a
         * title as its data, none (or an empty title, or a 404) as unavailable, another error as it is.
         */
        @JvmStatic
        fun s(value: app.api2.ApiResponse): app.content.MasterclassResult =
            when (value) {
                is app.api2.Data<*> -> {
                    val masterclass = value.data as com.elvalin.mothership.model.Masterclass
                    val title = masterclass.title
                    if (title != null && title.length != 0) {
                        app.content.MasterclassData(
                            masterclass.title,
                            masterclass.masterclassUrl.toString(),
                            masterclass.startDateTime?.let { d_2.G(it) },
                            masterclass.duration,
                        )
                    } else {
                        app.content.MasterclassUnavailable
                    }
                }
                is app.api2.EmptyEvent -> app.content.MasterclassUnavailable
                is app.api2.Error -> if (value.error.code == 404) app.content.MasterclassUnavailable else app.content.RequestError(value.error)
                is app.api2.NetworkError -> app.content.MasterclassNetworkError
            }
    }
}
