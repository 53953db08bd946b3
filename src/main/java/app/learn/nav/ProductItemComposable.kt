/*
 * Draws one product card in a media grid. Its click handler is a MediaGridLambda built from the
 * grid's shared values and this item's index. The handler is cached in the composer's slot table
 * inside a replace group.
 */
package app.learn.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.lifecycle.O_2
import app.calendar.callback.CalendarCardTrackingHelper
import app.media.list.MediaGridLambda
import app.ui2.ComposeUiHelpers
import com.elvalin.magic.learn.domain.MediaInfo

class ProductItemComposable(
    private val section: ThemeSettings,
    private val screen: CalendarCardTrackingHelper,
    private val featureName: String,
    private val lifecycleOwner: O_2,
    private val items: ArrayList<*>
) : (Int, MediaInfo, Composer, Int) -> Unit {
    override fun invoke(index: Int, item: MediaInfo, composer: Composer, changed: Int) {
        // The click handler is kept across recompositions until one of its inputs changes.
        composer.startReplaceGroup(1377319830)
        // The inputs are joined with "or", not "||", so every changed call runs on each pass and
        // the values the composer records stay in step.
        val invalid = composer.changed(section) or composer.changedInstance(item) or
            composer.changedInstance(screen) or composer.changed(featureName) or
            composer.changedInstance(lifecycleOwner) or composer.changed(index) or
            composer.changedInstance(items)
        val slot = composer.cache(invalid) {
            MediaGridLambda(
                section,
                item,
                screen,
                featureName,
                lifecycleOwner,
                index,
                items
            )
        }
        composer.endReplaceGroup()
        // The card is drawn outside the replace group, with the cached handler and 0 passed as its
        // changed flags.
        ComposeUiHelpers.RenteRelProductCard(item, slot, composer, 0)
    }
}
