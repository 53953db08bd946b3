package app.masterclass.widget

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel

/** The masterclass widget: shows a masterclass calendar card (its title) in a composition. */
class MasterclassAppWidget {
    @Composable
    fun showCalendarCard(card: MasterclassCalendarCardDataModel, context: Context, composer: Composer, changed: Int) {
        Text(card.title, Modifier.testTag("masterclass_calendar_card"))
    }
}
