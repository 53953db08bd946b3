package app.learn.nav

// The fragment component's injectors of the learn screens (each base casts its generated component
// to its own one and reads the app component from it).

/** Injector of LearnLandingFragment. */
interface LandingComponent

/** Injector of LearnVideoFragment. */
interface ValueFormatter

/** Injector of LearnContentsListingPageFragment. */
interface AroundLatLng

/** Injector of LearnSearchFragment. */
interface ParamsPart

/** Injector of LearnVideoFullScreenFragment. */
interface LearnVideoFullScreenComponent
