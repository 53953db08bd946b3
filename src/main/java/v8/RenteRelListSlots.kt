// The AR-tutorial list's (app.ui2.ComposeUiHelpers.RenteRelList) slots under the names the decompiled
// code gives them: f_2.a and f_2.b the list's two fixed slots (spacers: nothing shows), a_2 the section
// title row, b_2 one tutorial card per entry (ComposeUiHelpers.RenteRelProductCard), whose click goes to
// the list's listener.
@file:Suppress("ClassName")

package v8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.calendar.callback.CalendarCardTrackingHelper
import app.learn.nav.LearnLandingLambda
import app.ui2.ComposeUiHelpers
import com.elvalin.magic.learn.domain.MediaInfo

object f_2 {
    @JvmField
    val a: (Composer, Int) -> Unit = { _, _ -> Spacer(Modifier.height(16.dp)) }

    @JvmField
    val b: (Composer, Int) -> Unit = { _, _ -> Spacer(Modifier.height(16.dp)) }
}

/** The section title row: the list's title. */
class a_2(
    private val portal: CalendarCardTrackingHelper,
    private val title: String,
    private val lifecycleOwner: LifecycleOwner,
    private val data: ArrayList<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Text(title, Modifier.testTag("content_ui_title"))
    }
}

/** One tutorial card (index, entry); a click hands the entry to the listener. */
class b_2(
    private val listener: LearnLandingLambda,
    private val portal: CalendarCardTrackingHelper,
    private val title: String,
    private val lifecycleOwner: LifecycleOwner,
    private val data: ArrayList<*>,
) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(index: Any?, item: Any?, composer: Composer, changed: Int) {
        ComposeUiHelpers.RenteRelProductCard(item as MediaInfo, { info -> listener.invoke(info) }, composer, 0)
    }
}
