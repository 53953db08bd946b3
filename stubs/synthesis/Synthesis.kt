// Stand-in for Compose's FontSynthesis (ui.text.font): no fake bold or italic is drawn here, so the
// loaded typeface is used as it is.
package synthesis

object Synthesis {
    @JvmStatic
    fun apply(synthesis: Any?, typeface: Any?, font: Any?, weight: Any?, style: Any?): Any? = typeface
}
