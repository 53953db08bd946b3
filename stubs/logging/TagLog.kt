// Stand-in for Tag Manager's Log (com.google.android.gms.tagmanager) under the name the tree uses
// (logging.TagLog): messages under the tag "GoogleTagManager".
package logging

object TagLog {
    @JvmStatic
    fun error(message: String) {
        android.util.Log.e("GoogleTagManager", message)
    }

    @JvmStatic
    fun warn(message: String) {
        android.util.Log.w("GoogleTagManager", message)
    }
}
