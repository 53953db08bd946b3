// Stand-in for androidx.databinding.ViewStubProxy's inflate listener: it keeps the inflated view as
// root and drops the stub, which is gone from the hierarchy once inflated.
package stubs

import android.view.View
import android.view.ViewStub

class StubInflateListener(@JvmField val owner: Any?) : ViewStub.OnInflateListener {
    @JvmField var root: View? = null
    @JvmField var viewStub: ViewStub? = null

    override fun onInflate(stub: ViewStub, inflated: View) {
        root = inflated
        viewStub = null
    }
}
