// Stands in for the obfuscated merged lambda class Qi.a0_2 of the copied Ktor plugin bodies, by kind:
// 7 is the response observer's configuration block, which sets the observer (arg) as the config's
// response handler.
@file:Suppress("ClassName")

package Qi

class a0_2(@JvmField val kind: Int, @JvmField val arg: Any?) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        (config as Uf.f_2).a = arg
    }
}
