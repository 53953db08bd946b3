// Stands in for Media3's API 34 surface helper: applies a transaction on the next draw of the root surface control.
package app.graphics

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SurfaceControls {
    @JvmStatic
    fun apply(control: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        control.applyTransactionOnDraw(transaction)
    }
}
