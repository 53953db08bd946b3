// Stand-in for Firebase transport's upload parameters (app.home.deeplink.EventDispatchParams): the store its work is queued on.
package app.home.deeplink

class EventDispatchParams(@JvmField val store: Any?)
