// The suspend block (ja.a_2) app.bridge.TypedHolder launches for a message the virtual
// studio page posts: as VRMakeUpStudioFragment's own listener, the copy-link message shows a toast and
// any other is a bag event for makeup.BagEventHandler.
@file:Suppress("ClassName")

package ja

import android.widget.Toast
import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment
import kotlinx.coroutines.CoroutineScope

fun a_2(fragment: VRMakeUpStudioFragment, message: Ae.d_2, @Suppress("UNUSED_PARAMETER") continuation: Any?): suspend CoroutineScope.() -> Unit = {
    when (message.a() ?: "") {
        "snackBar:Link copied to clipboard" ->
            Toast.makeText(fragment.context, "Link copied to clipboard", Toast.LENGTH_LONG).show()
        else -> makeup.BagEventHandler(fragment, bridge.BridgeMessage(message.a())).run()
    }
}
