// Stand-in for Glide's transitions under their obfuscated names: u6.c_2 Transition, u6.d_2
// TransitionFactory, u6.a_2 NoTransition (and its factory), u6.b_2 the shared no-transition factory.
package u6

interface c_2<R>

fun interface d_2<R> {
    fun c(dataSource: a6.a_2): c_2<R>
}

class a_2 : c_2<Any?>, d_2<Any?> {
    override fun c(dataSource: a6.a_2): c_2<Any?> = this
}

object b_2 {
    @JvmField
    val a: a_2 = a_2()
}
