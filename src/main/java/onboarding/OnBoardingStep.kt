package onboarding

/** The onboarding step under the package the onboarding screens import it from. */
typealias OnBoardingStep = app.onboarding.OnBoardingStep
