// Stands in for kotlinx.coroutines' DefaultIoScheduler (the object behind Dispatchers.IO) under the
// name the app's component uses: INSTANCE is Dispatchers.IO.
package app.coroutine.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class IoScheduler private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineDispatcher = Dispatchers.IO
    }
}
