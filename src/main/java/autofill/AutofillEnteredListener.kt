/*
 * Tells the platform AutofillManager that the host view's virtual child with the stored id was
 * entered, using the four coordinates as its bounds.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import functions.FourArgFunction
import kotlin.jvm.internal.Lambda

internal class AutofillEnteredListener(
	val host: AutofillHost,
	val virtualId: Int
) : Lambda<Unit>(4), FourArgFunction<Int, Int, Int, Int, Unit> {

	override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
		(host.service.b as AutofillManager).notifyViewEntered(
			host.view, virtualId, Rect(left, top, right, bottom)
		)
	}

}
