// Stands in for Media3's Util.SDK_INT under the name the code uses.
package app.platform

object DeviceInfo {
    val sdkInt: Int get() = android.os.Build.VERSION.SDK_INT
}
