/*
 * Carries the calendar item screen's two navigation arguments through a Bundle: toBundle writes
 * the feed type as a Serializable under "type" and the card as a Parcelable under "data", and
 * fromBundle reads the same keys back. fromBundle sets the bundle's class loader first so the
 * card's Parcelable class can be resolved, then throws IllegalArgumentException when either key is
 * absent or holds null.
 */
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
    /**
     * The keys here must match the ones fromBundle reads, and the casts throw ClassCastException
     * if the type is not Serializable or the card not Parcelable.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("type", calendarType as Serializable)
        putParcelable("data", calendarCardDataModel as Parcelable)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarItemFragmentArgs {
            bundle.classLoader = CalendarItemFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are checked apart, so each case gets its own
            // message.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val calendarType = bundle.get("type") as CalendarType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val model = bundle.getParcelable<CalendarCardDataModel>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return CalendarItemFragmentArgs(calendarType, model)
        }
    }
}
