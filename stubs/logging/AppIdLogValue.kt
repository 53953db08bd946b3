// Stand-in for a library holder of lazily built items (named AppIdLogValue by the code).
package logging

class AppIdLogValue(@JvmField val lazyItems: Lazy<Any?>)
