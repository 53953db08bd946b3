// Stands in for Material's DropdownMenuEndIconDelegate (an exposed dropdown menu's end icon) under the
// name the click router uses: toggleDropdown shows the field's list when hidden and hides it when shown.
package inputicons

import android.widget.AutoCompleteTextView

open class DropdownIconHandler(@JvmField var autoCompleteTextView: AutoCompleteTextView?) {
    var dropdownShown: Boolean = false
        private set

    fun toggleDropdown() {
        val view = autoCompleteTextView ?: return
        if (dropdownShown) view.dismissDropDown() else view.showDropDown()
        dropdownShown = !dropdownShown
    }
}
