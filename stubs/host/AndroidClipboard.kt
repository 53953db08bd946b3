// Stand-in for Compose's AndroidClipboardManager (ui.platform) around the platform ClipboardManager, and
// the host's completion callback (a handler told the cause a job ended with).
package host

import android.content.ClipboardManager

class AndroidClipboard(@JvmField val manager: ClipboardManager)

interface HostCallback {
    fun invoke(cause: Throwable?)
}
