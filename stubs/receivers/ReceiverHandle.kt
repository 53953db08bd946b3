// Stands in for an appcompat broadcast receiver (receivers.ReceiverHandle) that hands
// app.beauty.category.ResultMapperBase's broadcasts back to it; nothing in the jobs sends one.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ReceiverHandle(val flag: Boolean, val kind: Int, val owner: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
