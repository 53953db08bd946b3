// Stand-ins for Optimizely's user profile service start pieces under the names
// app.dispatch.ServiceCallTask uses: DatafileListener is UserProfileService's StartCallback (told
// when the profile cache is loaded, with the service), and UserSettingDataModelSerializer (kind 7)
// the runnable that calls it on the handler's thread for a finished load task (it hands the task's
// listener, its callArg, the task's service binding, its callback).
package app.dispatch

fun interface DatafileListener {
    fun onLoaded(service: Any?)
}

class UserSettingDataModelSerializer(@JvmField val kind: Int, @JvmField val task: Any?) : Runnable {
    override fun run() {
        val loadTask = task ?: return
        val listener = loadTask.javaClass.getField("callArg").get(loadTask) as DatafileListener
        listener.onLoaded(loadTask.javaClass.getField("callback").get(loadTask))
    }
}
