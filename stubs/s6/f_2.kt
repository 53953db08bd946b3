// Stand-in for Glide's RequestListener under its obfuscated name s6.f_2: e() resource ready,
// d() load failed.
package s6

interface f_2<R> {
    fun e(resource: R, model: Any, target: t6.d_2<R>?, dataSource: a6.a_2, isFirstResource: Boolean): Boolean
    fun d(target: t6.d_2<R>)
}
