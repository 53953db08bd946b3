// Stands in for Jetpack Compose (androidx.compose.runtime.snapshots.SnapshotStateList) under its
// obfuscated name m0.p_2.
@file:Suppress("ClassName")

package m0

typealias p_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
