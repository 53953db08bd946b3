// Stands in for Crashlytics' SettingsRequest under the obfuscated name wd.d_2: a the Google app id,
// b the device model, c the OS build version, d the OS display version, e the build version (app
// version code), f the instance id, g the display version (app version name), h the delivery
// mechanism (the installer source).
@file:Suppress("ClassName")

package wd

class d_2(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val f: String,
    @JvmField val g: String,
    @JvmField val h: Int,
)
