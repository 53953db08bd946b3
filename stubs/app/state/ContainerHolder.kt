// Stands in for a library's value holder that app.core.ChannelConfig kind 12 snapshots and compares by identity.
package app.state

open class ContainerHolder {
    @JvmField var value: Any? = null
}
