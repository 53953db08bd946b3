// Stands in for kotlin-reflect's FunctionDescriptor.CopyBuilder (lh.u_2) and the descriptor values its
// setters take (lh.A_2 Modality, lh.c_2 CallableMemberDescriptor.Kind, lh.p_2 DescriptorVisibility),
// under the obfuscated names app.bridge.TypedHolder implements and takes. Nothing here builds a
// descriptor: the setters return the builder, build() the descriptor it was made for.
@file:Suppress("ClassName")

package lh

interface A_2

interface c_2

interface p_2

interface u_2 {
    fun A(modality: A_2): u_2
    fun B(name: Jh.g_2): u_2
    fun C(): u_2
    fun build(): v_2
    fun c(parameters: kotlin.collections.L_2): u_2
    fun d(parameters: List<*>): u_2
    fun e(type: ai.x_2): u_2
    fun g(): u_2
    fun i(owner: f_2): u_2
    fun j(): u_2
    fun k(): u_2
    fun l(kind: c_2): u_2
    fun m(value: oh.t_2): u_2
    fun q(): u_2
    fun r(additionalAnnotations: mh.h_2): u_2
    fun y(): u_2
    fun z(visibility: p_2): u_2
}
