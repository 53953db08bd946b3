// Stands in for Media3's helper that makes a new SurfaceControl.Transaction.
package app.transaction

import android.view.SurfaceControl

object TransactionFactory {
    @JvmStatic
    fun create(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
