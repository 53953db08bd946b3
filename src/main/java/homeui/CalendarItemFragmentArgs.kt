package homeui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import java.io.Serializable

/**
 * The arguments of the calendar item screen: the feed the card came from and the card itself.
 */
data class CalendarItemFragmentArgs(
    val calendarType: CalendarType,
    val calendarCardDataModel: CalendarCardDataModel,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("calendarType", calendarType as Serializable)
        putParcelable("calendarCardDataModel", calendarCardDataModel as Parcelable)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarItemFragmentArgs {
            bundle.classLoader = CalendarItemFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("calendarType")) {
                throw IllegalArgumentException("Required argument \"calendarType\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val calendarType = bundle.get("calendarType") as CalendarType?
                ?: throw IllegalArgumentException("Argument \"calendarType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("calendarCardDataModel")) {
                throw IllegalArgumentException("Required argument \"calendarCardDataModel\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val model = bundle.getParcelable<CalendarCardDataModel>("calendarCardDataModel")
                ?: throw IllegalArgumentException("Argument \"calendarCardDataModel\" is marked as non-null but was passed a null value.")
            return CalendarItemFragmentArgs(calendarType, model)
        }
    }
}
