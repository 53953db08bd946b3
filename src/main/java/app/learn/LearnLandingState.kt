package app.learn

/**
 * The learn landing's video click handler as the carousel items take it: the FragmentCallbacks the
 * compiled landing (app.compat.ParcelReader.LandingContent, beside the LearnLandingLambda) is handed.
 */
typealias LearnLandingState = app.fragment.callbacks.FragmentCallbacks
