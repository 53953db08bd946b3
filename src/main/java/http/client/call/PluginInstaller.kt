/*
 * Installs the handler on client.h under Yf.a_2.h, wrapped in Pf.a0_2.
 */
package http.client.call

object PluginInstaller : Qf.a_2 {

    override fun a(
        client: If.d_2,
        handler: Ig.g_2
    ) {
        client.h.f(Yf.a_2.h, Pf.a0_2(handler as Vg.l_2, null, 6))
    }
}
