// kotlinx.coroutines' builders (launch, Job()) and CoroutineScope under the package async: the
// stand-ins in stubs/app/coroutines and stubs/ri.
package async

typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
