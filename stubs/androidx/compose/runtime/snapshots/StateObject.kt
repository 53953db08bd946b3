// Stands in for Compose's StateObject under its real package (androidx.compose.runtime.snapshots),
// as the compiled content-card list builder imports it; the stand-in keeps it in androidx.compose.runtime.
package androidx.compose.runtime.snapshots

typealias StateObject = androidx.compose.runtime.StateObject
