// Stands in for kotlinx.coroutines' ReceiveChannel.cancel(cause) (served) under the obfuscated name (c)
// app.ui2.ComposeUiHelpers calls it by.
package app.ui2

internal fun kotlinx.coroutines.channels.ReceiveChannel<*>.c(cause: java.util.concurrent.CancellationException?) = cancel(cause)
