// Stands in for Glide's manager lifecycle types under the obfuscated package p6: i_2 is
// LifecycleListener (l onStart), g_2 Lifecycle (b addListener, e removeListener), m_2 the
// application-lifecycle marker the merged holder com.bumptech.glide.c_2 also carries.
@file:Suppress("ClassName")

package p6

interface i_2 {
    fun l()
}

interface g_2 {
    fun b(listener: i_2)

    fun e(listener: i_2)
}

interface m_2
