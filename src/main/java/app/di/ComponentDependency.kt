package app.di

/** A dependency a component provides. */
interface Dependency

/** A component whose dependency is made on first use. */
class Component(val dependencyLazy: Lazy<Any?>)
