// Stand-in for Glide's ResourceRecycler.ResourceRecyclerCallback (a merged class R8 named; kind 0 is
// the recycler's callback), under the name app.ui.TypedHolder builds: message 1 recycles the
// resource it carries on the main thread.
package app.dispatch

import android.os.Handler
import android.os.Message

class MainThreadCallback(val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as PendingTask).execute()
            return true
        }
        return false
    }
}
