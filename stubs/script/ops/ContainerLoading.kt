// Stands in for Tag Manager's container loading pieces (zzex, zzfh and its service connection) under
// the names the copied loader uses: ContainerLoadState (state 1 idle, 2 loading; the context and the
// service connection), ContainerLoadCallback (the result of one load back into that state; it is the
// service's ContainerCallback), and the service side's Container (one loaded container; the
// registry of them is script.ops.ContainerHolder).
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

class ContainerLoadCallback(private val loadState: ContainerLoadState) : ContainerCallback {
    /** The load of [containerId] finished; the state goes back to idle. */
    @Throws(android.os.RemoteException::class)
    fun onLoadComplete(containerId: String?, success: Boolean) {
        loadState.results.add(containerId to success)
        loadState.state = 1
    }

    override fun onContainerLoaded(containerId: String?, success: Boolean) = onLoadComplete(containerId, success)
}

/** ITagManagerLoadContainerCallback: the service reports a finished container load. */
interface ContainerCallback : android.os.IInterface {
    @Throws(android.os.RemoteException::class)
    fun onContainerLoaded(containerId: String?, success: Boolean)

    override fun asBinder(): android.os.IBinder? = null
}

/** One loaded container (zzfa): its id, name, the activity that opened it and the pieces it runs with. */
class Container(
    @JvmField val context: Context?,
    @JvmField val containerId: String?,
    @JvmField val containerName: String?,
    @JvmField val activity: String?,
    @JvmField val coordinator: Any?,
    @JvmField val settings: Any?,
    @JvmField val executor: java.util.concurrent.ExecutorService?,
    @JvmField val scheduler: java.util.concurrent.ScheduledExecutorService?,
    @JvmField val measurement: Any?,
    @JvmField val resourceLoader: Any?,
)
