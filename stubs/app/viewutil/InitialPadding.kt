// Material's ViewUtils.RelativePadding under the name app.ui.TypedHolder reads; the stand-in is
// app.insets.InitialPadding.
package app.viewutil

typealias InitialPadding = app.insets.InitialPadding
