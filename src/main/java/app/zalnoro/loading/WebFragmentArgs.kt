package app.zalnoro.loading

/** The product web screens' arguments (title and link) under the name those screens import. */
typealias WebFragmentArgs = ProductWebFragmentArgs
