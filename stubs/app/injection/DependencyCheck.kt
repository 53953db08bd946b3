// Stand-in for the dispatcher module's provision check the generated injectors call
// (app.injection.DependencyCheck.verify): the main dispatcher needs nothing set up first.
package app.injection

object DependencyCheck {
    @JvmStatic
    fun verify() {
    }
}
