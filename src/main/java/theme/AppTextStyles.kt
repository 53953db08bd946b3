package theme

/** The app's text styles under the name util.HelpSection reads them by (title is AppTypography's). */
typealias AppTextStyles = AppTypography
