package He

/**
 * The shop landing's view binding (layout react_fragment_shop_landing) under the shrunk name the
 * landing controller uses: a is the root CoordinatorLayout, b the compose view, c the progress
 * indicator and d the swipe-refresh page. The fragment fills it by the readable names.
 */
class c_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    var root: Any?
        get() = a
        set(value) { a = value }

    var composeView: Any?
        get() = b
        set(value) { b = value }

    var progressIndicator: Any?
        get() = c
        set(value) { c = value }

    var swipeRefreshLayout: Any?
        get() = d
        set(value) { d = value }
}
