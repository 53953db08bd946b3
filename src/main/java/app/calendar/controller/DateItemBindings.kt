package app.calendar.controller

/** View binding of a date of the picker that has no cards (root, month text, day text). */
class EmptyDateItemBinding(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)

/** View binding of the picked date (root, month text, day text; its layout adds a marker). */
class SelectedDateItemBinding(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val tertiary: Any?, @JvmField val kind: Int)

/** View binding of a date with cards (root, month text, day text). */
class DateItemBinding(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)
