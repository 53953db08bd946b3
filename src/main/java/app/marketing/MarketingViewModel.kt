package app.marketing

/** The marketing screen's view model: the account screens' UserDetailsViewModel, which saves the choices. */
typealias MarketingViewModel = app.profile.UserDetailsViewModel
