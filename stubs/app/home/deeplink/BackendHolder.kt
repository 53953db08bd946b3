// Stand-in for Firebase transport's Uploader under the name the copied store tasks in
// app.home.deeplink use: the event store it works on and its clock.
package app.home.deeplink

import time.Clock2

class BackendHolder(@JvmField val eventStore: Any?, @JvmField val clock: Clock2)
