package theme

/** RenteRelContent's name for the app's text styles ([AppTypography]: its caption). */
typealias CardTypography = AppTypography
