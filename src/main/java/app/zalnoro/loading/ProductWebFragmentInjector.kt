package app.zalnoro.loading

/** The entry the product web screen's component offers: its base injects the screen through it. */
interface ProductWebFragmentInjector
