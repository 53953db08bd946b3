package app.mothership.data

/** The views of a dashboard row with a switch: its icon, switch and title (set once bound). */
class FragmentBinding {
    @JvmField var icon: Any? = null
    @JvmField var switchView: Any? = null
    @JvmField var titleView: Any? = null
}
