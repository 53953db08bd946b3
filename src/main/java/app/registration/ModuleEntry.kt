package app.registration

/** One registered module as a ModuleRegistry keeps it. */
class ModuleEntry(val module: Any)
