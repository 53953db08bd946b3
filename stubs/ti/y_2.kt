// Stands in for kotlinx.coroutines' ReceiveChannel (served) under the obfuscated name ti.y_2. Its
// cancel(cause) is called as c (beside the callers: stubs/app/ui2/ChannelNames.kt).
@file:Suppress("ClassName")

package ti

typealias y_2 = kotlinx.coroutines.channels.ReceiveChannel<*>
