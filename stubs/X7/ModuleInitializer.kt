// Stand-in for X7.ModuleInitializer, a generated-code hook the launcher's injection calls between
// two field assignments; what it set up is not in the tree, so it only records that it ran.
package X7

object ModuleInitializer {
    @JvmStatic
    var initialized: Boolean = false
        private set

    @JvmStatic
    fun init() {
        initialized = true
    }
}
