package theme

/** The app's colours as the card drawing blocks read them (app.dispatch5.LambdaDispatcher kinds 0 and 7). */
typealias CardColors = AppColors
