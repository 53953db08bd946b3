// Stand-in for kotlin-reflect's JvmBuiltIns (named CalendarRepository by the code) and the built-ins
// settings it creates once from its factory (BuiltInsContainer).
package builtins

class CalendarRepository(@JvmField var builtInsFactory: (() -> Any?)?)

class BuiltInsContainer
