// Stand-in for Media3's ListenerSet.Event (listeners.ListenerEvent): one event told to a listener.
package listeners

interface ListenerEvent {
    fun invoke(listener: Any?)
}
