package widgets

/** A mapped page widget. */
typealias WidgetModel = Any

/** A layout widget (a list or grid of items). */
typealias LayoutModel = app.enums.LayoutWidgetData

/** A section widget: a titled part of a page. */
interface SectionModel

/** A container widget: widgets shown together. */
interface ContainerModel

/** A group widget: widgets grouped under one heading. */
interface GroupModel
