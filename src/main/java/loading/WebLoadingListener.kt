package loading

/** The web screens' page listener (progress bar and page title) under the name the shop's screen imports. */
typealias WebLoadingListener = app.web.ProgressPageListener
