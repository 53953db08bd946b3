package common

/** The product launch card's name for the app's date formats. */
typealias DateFormats = app.util4.DateFormats
