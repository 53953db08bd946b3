// Stands in for kotlinx.coroutines' DisposableHandle under the name the code uses.
package app.cleanup

typealias DisposeHandle = kotlinx.coroutines.DisposableHandle
