// Stand-in for Play services' OnSuccessListener under the tree's name callbacks.SuccessCallback.
package callbacks

interface SuccessCallback {
    fun onSuccess(result: Any?)
}
