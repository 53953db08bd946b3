/*
 * Navigation directions for the home-to-calendar action. actionId selects the destination. The
 * arguments getter packs title, type and data into a new Bundle under the keys the destination
 * reads. Each non-string argument is stored as Parcelable or Serializable, depending on which
 * interface its class implements, and this is checked at runtime on every read.
 */
package app.nav.action

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.elvalin.magic.R
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel

import java.io.Serializable

public data class ActionHomeToCalendar(
	public val title: String,
	public val type: CalendarType,
	public val `data`: CalendarCardDataModel,
) : NavDirections {
	public override val actionId: Int
		get() = R.id.action_home_to_calendar

	public override val arguments: Bundle
		get() {
			val result = Bundle()
			result.putString("title", this.title)
			// The class, not the value, is tested, and Parcelable is tested first, so a class
			// implementing both interfaces is stored with putParcelable.
			if (Parcelable::class.java.isAssignableFrom(CalendarType::class.java)) {
				result.putParcelable("type", this.type as Parcelable)
			}
			else if (Serializable::class.java.isAssignableFrom(CalendarType::class.java)) {
				result.putSerializable("type", this.type as Serializable)
			}
			else {
				// The exception is raised whenever arguments is read, not when the object is
				// constructed.
				throw UnsupportedOperationException(CalendarType::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}

			// The same two-step check as for type, applied to the data payload.
			if (Parcelable::class.java.isAssignableFrom(CalendarCardDataModel::class.java)) {
				result.putParcelable("data", this.`data` as Parcelable)
			}
			else if (Serializable::class.java.isAssignableFrom(CalendarCardDataModel::class.java)) {
				result.putSerializable("data", this.`data` as Serializable)
			}
			else {
				throw UnsupportedOperationException(CalendarCardDataModel::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}

			return result
		}
}
