// Stand-in for a preference-settings library's items: a setting, the toggleable ones (switch,
// checkbox, radio) with their key and checked state, and the copy with another checked state.
package app.settings

abstract class SettingItem

abstract class ToggleSetting(val key: String, val checked: Boolean) : SettingItem()

class SwitchSetting(key: String, checked: Boolean) : ToggleSetting(key, checked) {
    companion object {
        @JvmStatic
        fun withChecked(item: SwitchSetting, checked: Boolean) = SwitchSetting(item.key, checked)
    }
}

class CheckboxSetting(key: String, checked: Boolean) : ToggleSetting(key, checked) {
    companion object {
        @JvmStatic
        fun withChecked(item: CheckboxSetting, checked: Boolean) = CheckboxSetting(item.key, checked)
    }
}

class RadioSetting(key: String, checked: Boolean) : ToggleSetting(key, checked) {
    companion object {
        @JvmStatic
        fun withChecked(item: RadioSetting, checked: Boolean) = RadioSetting(item.key, checked)
    }
}
