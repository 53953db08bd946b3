// Stands in for androidx.biometric internals under the obfuscated names the decompiled code uses:
// s.v_2 is BiometricViewModel (a the client executor, b the client callback), s.r_2 the
// ResetCallbackObserver that drops the callback when the host is destroyed.
@file:Suppress("ClassName")

package s

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executor

open class v_2 : ViewModel() {
    @JvmField
    var a: Executor? = null

    @JvmField
    var b: Any? = null
}

class r_2(private val viewModel: v_2) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.b = null
    }
}
