// Stand-in for androidx.core.app.TaskStackBuilder on the platform's TaskStackBuilder.
package androidx.core.app

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class TaskStackBuilder private constructor(private val context: Context) : Iterable<Intent> {
    private val intents = ArrayList<Intent>()

    fun addNextIntent(nextIntent: Intent) = apply { intents.add(nextIntent) }
    /**
     * No parent intents are ever added, neither here nor in addParentStack. The library inserts
     * them from each activity's declared parent.
     */
    fun addNextIntentWithParentStack(nextIntent: Intent) = apply { intents.add(nextIntent) }
    fun addParentStack(sourceActivityName: ComponentName) = this
    val intentCount: Int get() = intents.size
    fun editIntentAt(index: Int): Intent? = intents.getOrNull(index)
    fun getIntents(): Array<Intent> = intents.toTypedArray()
    override fun iterator(): Iterator<Intent> = intents.iterator()

    fun startActivities() {
        val array = intents.toTypedArray()
        if (array.isNotEmpty()) array[0] = Intent(array[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        context.startActivities(array)
    }

    fun getPendingIntent(requestCode: Int, flags: Int): PendingIntent? {
        if (intents.isEmpty()) return null
        val array = intents.toTypedArray()
        array[0] = Intent(array[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        return PendingIntent.getActivities(context, requestCode, array, flags)
    }

    companion object {
        @JvmStatic fun create(context: Context) = TaskStackBuilder(context)
    }
}
