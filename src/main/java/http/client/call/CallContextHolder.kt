/*
 * Holds a vg.e_2 context; only code in this module can construct it.
 */
package http.client.call

class CallContextHolder internal constructor(
        val context: vg.e_2
)
