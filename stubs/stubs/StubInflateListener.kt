// Stand-in for androidx.databinding.ViewStubProxy's inflate listener: it keeps the inflated view as
// root and drops the stub, which is gone from the hierarchy once inflated; the inflated layout is
// bound through the app's binder mapper (null when that layout has no binding) and the binding that
// holds the stub is rebound, as the library's proxy does.
package stubs

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class StubInflateListener(@JvmField val owner: Any?) : ViewStub.OnInflateListener {
    @JvmField var root: View? = null
    @JvmField var viewStub: ViewStub? = null
    @JvmField var binding: ViewDataBinding? = null
    @JvmField var containingBinding: ViewDataBinding? = null

    override fun onInflate(stub: ViewStub, inflated: View) {
        root = inflated
        viewStub = null
        binding = DataBindingUtil.bind<ViewDataBinding?>(inflated, stub.layoutResource)
        containingBinding?.let {
            it.invalidateAll()
            it.executePendingBindings()
        }
    }
}
