// Stands in for the analytics SDK's privacy state (the SDK is not served): whether the user is opted
// in to tracking. The SDK's default (opted in) holds until something sets it.
package app.tracking

object CheckStateHolder {
    @JvmStatic
    var optedIn: Boolean = true
}
