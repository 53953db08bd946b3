package app.learn.nav

/**
 * A learn landing callback that takes one value (a tapped tutorial, a tapped carousel or a picked
 * tab's name): the type the landing's composables and restart lambdas hold the fragment's
 * [LearnLandingLambda]s by.
 */
interface ThemeSettings : (Any?) -> Unit
