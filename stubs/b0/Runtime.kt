// Stands in for Jetpack Compose: b0 is the obfuscated androidx.compose.runtime. l_2 and p_2 are the
// composer, k_2 its companion (k_2.a = Composer.Empty), h0_2 the snapshot state class.
package b0

import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotMutationPolicy

typealias l_2 = androidx.compose.runtime.Composer
typealias p_2 = androidx.compose.runtime.Composer
typealias k_2 = app.bridge.k_2

open class h0_2(value: Any?, policy: SnapshotMutationPolicy<*>) : SnapshotMutableStateImpl(value, policy)
