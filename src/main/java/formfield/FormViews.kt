package formfield

/** The labeled field's views under the name the layout binder uses. */
typealias FormViews = Views
