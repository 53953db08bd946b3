// Stands in for Tag Manager's container loading pieces (zzex, zzfh and its service connection) under
// the names the copied loader uses: ContainerLoadState (state 1 idle, 2 loading; the context and the
// service connection), ContainerLoadCallback (the result of one load back into that state).
package script.ops

import android.content.Context

/** The Tag Manager service (ITagManagerService.loadContainer). */
interface TagManagerService {
    fun loadContainer(containerId: String?, loadParameter: String?, tag: String?, callback: ContainerLoadCallback)
}

class TagManagerConnection {
    lateinit var service: TagManagerService

    fun isConnected(): Boolean = ::service.isInitialized
}

class ContainerLoadState(val context: Context?, val serviceConnection: TagManagerConnection) {
    var state: Int = 1
    val results = ArrayList<Pair<String?, Boolean>>()
}

class ContainerLoadCallback(private val loadState: ContainerLoadState) {
    /** The load of [containerId] finished; the state goes back to idle. */
    @Throws(android.os.RemoteException::class)
    fun onLoadComplete(containerId: String?, success: Boolean) {
        loadState.results.add(containerId to success)
        loadState.state = 1
    }
}
