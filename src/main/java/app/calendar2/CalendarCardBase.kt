/*
 * Declares an empty abstract base that passes its optional marker on to CalendarCardDataModel.
 */
package app.calendar2

import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import kotlin.jvm.internal.DefaultConstructorMarker

public abstract class CalendarCardBase(
    marker: DefaultConstructorMarker? = null
) : CalendarCardDataModel(marker) {

}
