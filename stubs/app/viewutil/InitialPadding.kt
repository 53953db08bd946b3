// Stand-in for Material's ViewUtils.RelativePadding (a view's padding when insets were first
// applied) under the name app.ui.TypedHolder reads.
package app.viewutil

class InitialPadding(
    @JvmField var start: Int,
    @JvmField var top: Int,
    @JvmField var end: Int,
    @JvmField var bottom: Int,
)
