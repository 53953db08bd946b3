package A3

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task success listener that hands the result to [callback] (the compiled app's shared
 * listener class; [kind] names its call site, 28 being the launcher's dynamic-link lookup).
 */
class ListenerAdapter(val kind: Int, val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
