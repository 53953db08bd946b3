// Stands in for Optimizely's user-profile cache save task (an AsyncTask writing the pruned profiles
// to disk) under the name app.imageloading.ImageRequestHandler uses; nothing in the jobs reads the
// file back, so it writes nothing.
package app.imageloading

import java.util.concurrent.ExecutorService

class SaveTask(val binding: ShopBinding, val profiles: Map<String, Any?>) {
    fun executeOnExecutor(executor: ExecutorService) {
        executor.execute { }
    }
}
