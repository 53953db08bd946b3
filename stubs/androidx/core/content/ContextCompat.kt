// Stand-in for androidx.core.content.ContextCompat and androidx.core.content.res.ResourcesCompat.
package androidx.core.content

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle

open class ContextCompat protected constructor() {
    companion object {
        const val RECEIVER_EXPORTED = 0x2
        const val RECEIVER_NOT_EXPORTED = 0x4
        const val RECEIVER_VISIBLE_TO_INSTANT_APPS = 0x1

        @JvmStatic fun getColor(context: Context, id: Int): Int = context.getColor(id)
        @JvmStatic fun getColorStateList(context: Context, id: Int): ColorStateList? = context.getColorStateList(id)
        @JvmStatic fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
        @JvmStatic fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
        @JvmStatic fun startActivity(context: Context, intent: Intent, options: Bundle?) = context.startActivity(intent, options)
        @JvmStatic fun startForegroundService(context: Context, intent: Intent) { context.startForegroundService(intent) }
        @JvmStatic fun getMainExecutor(context: Context): java.util.concurrent.Executor = context.mainExecutor
        @JvmStatic fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
        @JvmStatic fun getString(context: Context, resId: Int): String = context.getString(resId)
        @JvmStatic fun getDataDir(context: Context): java.io.File? = context.dataDir
        @JvmStatic fun getNoBackupFilesDir(context: Context): java.io.File = context.noBackupFilesDir
        /**
         * Flags go to the platform unchecked. The library throws IllegalArgumentException unless
         * exactly one of RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED is set.
         */
        @JvmStatic fun registerReceiver(context: Context, receiver: android.content.BroadcastReceiver?, filter: android.content.IntentFilter, flags: Int): Intent? =
            context.registerReceiver(receiver, filter, flags)
    }
}
