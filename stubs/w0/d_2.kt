// Stands in for the source an abortable block reads under the obfuscated name w0.d_2 (app.ui2.ComposeUiHelpers.runCatchingOwnAbort hands it to the block).
@file:Suppress("ClassName")

package w0

interface d_2
