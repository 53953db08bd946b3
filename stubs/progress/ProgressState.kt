// Compose's State (of an animated progress) under the name progress.ProgressState.
package progress

typealias ProgressState<T> = androidx.compose.runtime.State<T>
