package app.binding

import com.google.android.material.appbar.MaterialToolbar

/**
 * The view binding of the shoppable content's media toolbar (the compiled binding class serves
 * several layouts by [kind]; 19 is this one): its toolbar.
 */
class DatafileListener(@JvmField val kind: Int, @JvmField val mediaZToolbar: MaterialToolbar)
