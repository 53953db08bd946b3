package dateformat

/** The calendar header's name for the app's date formats. */
typealias DateFormats = app.util4.DateFormats
