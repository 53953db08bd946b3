// Stand-in for kotlinx-coroutines' SharingStarted as the merged flow is given it (app.sharing.SharingPolicy):
// the stop timeout and replay expiration, kept as given.
package app.sharing

class SharingPolicy(@JvmField val kind: Int, @JvmField val timeout: Any?, @JvmField val mask: Int)
