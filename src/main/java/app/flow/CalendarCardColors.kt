/*
 * Resolves the colour int for an affirmation calendar card from its optional theme, choosing the
 * background or foreground colour by whether the card is the affirmation of the day.
 */
package app.flow

import android.content.Context
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import theme.getTextColorRes
import theme.getThemeColorRes

object CalendarCardColors {

    fun resolveCardColor(context: Context, data: AffirmationCalendarCardDataModel, isAffirmationOfDay: Boolean): Int {
        // A missing theme or colour falls back to a fixed resource, so the result is always a
        // resolvable colour.
        val res = if (isAffirmationOfDay) {
            data.theme?.backgroundColour
                ?.let { it.getThemeColorRes() }
                ?: R.color.white
        } else {
            data.theme?.foregroundColour
                ?.let { it.getTextColorRes() }
                ?: 2131099782
        }
        return context.getColor(res)
    }
}
