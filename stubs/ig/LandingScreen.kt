// Stands in for a library's static debug switch under the obfuscated name BaseApplication uses
// (ig.LandingScreen.enabled): the application turns it off at start.
package ig

object LandingScreen {
    @JvmStatic
    var enabled: Boolean = true
}
