// Stand-in for Material's ViewUtils.RelativePadding: a view's padding as it was before window insets
// were applied, by start/top/end/bottom.
package app.insets

class InitialPadding(
    @JvmField var start: Int,
    @JvmField var top: Int,
    @JvmField var end: Int,
    @JvmField var bottom: Int,
)
