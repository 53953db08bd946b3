package formatting

/** The calendar card model's name for the app's date formats. */
typealias DateFormats = app.util4.DateFormats
