package app.files

/** A store selector row's binding: its root view and the store name label (kind 3). */
class FileStore(@JvmField val kind: Int, @JvmField val root: Any?, @JvmField val label: Any?) {
    /** The notification settings screen's binding (kind 3 too): its second view is the toolbar include. */
    val toolbarInclude: Any? get() = label
}
