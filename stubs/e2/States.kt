// Stands in for androidx.datastore's internal State family (stand-in: androidx.datastore.core.State)
// under the obfuscated names the code uses: m0_2 State, d_2 Data, d0_2 ReadException, b0_2 Final,
// o0_2.b UnInitialized. A state's version is read as `a` (beside the callers, e.g.
// stubs/app/media2/DataStoreNames.kt).
@file:Suppress("ClassName")

package e2

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized

typealias m0_2 = State<*>
typealias d_2 = Data<*>
typealias d0_2 = ReadException<*>
typealias b0_2<T> = Final<T>

object o0_2 {
    @JvmField
    val b: State<Any> = UnInitialized
}
