package app.webview3

import android.Manifest

/** The permissions the web page's file chooser asks for before it offers the camera. */
object SyncRecord {
    @JvmField
    val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
