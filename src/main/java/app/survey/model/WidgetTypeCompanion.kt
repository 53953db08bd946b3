package app.survey.model

/** WidgetType's companion object (the compiled enum keeps it in a static Companion field; no caller uses a member of it). */
class WidgetTypeCompanion
