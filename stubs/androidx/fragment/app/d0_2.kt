// Stand-in for the activity-result contracts the tree builds under the obfuscated name d0_2(kind):
// kind 2 asks for one permission (result Boolean), kind 3 starts an activity for a result
// (result ActivityResult); each hands on to the real contract in androidx.activity.result.contract.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class d0_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val delegate: ActivityResultContract<Any?, Any?> = when (kind) {
        2 -> ActivityResultContracts.RequestPermission()
        3 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("no activity-result contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = delegate.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = delegate.parseResult(resultCode, intent)
    override fun getSynchronousResult(context: Context, input: Any?) = delegate.getSynchronousResult(context, input)
}
