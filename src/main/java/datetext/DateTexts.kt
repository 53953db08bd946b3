package datetext

import android.content.Context
import com.elvalin.magic.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** The two lines of a date in the picker: the month (short, upper case) and the day of the month, or "Today". */
object DateTexts {
    fun dayText(context: Context, date: LocalDate): String =
        if (date == LocalDate.now()) context.getString(R.string.today) else date.dayOfMonth.toString()

    fun monthText(date: LocalDate): String =
        date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase(Locale.getDefault())
}
