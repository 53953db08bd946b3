package app.sync

import java.time.LocalDate

/** What gives the upcoming date picker its dates (the list sync, through the merged lambda c_2 kind 7). */
interface PickerDates {
    fun pickerDates(): List<LocalDate>
}
