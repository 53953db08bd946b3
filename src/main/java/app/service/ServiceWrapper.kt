package app.service

import app.di.Dependency

/** A service made around the dependency a component provides (app.functions.SwitchFunction0 kind 7). */
class ServiceWrapper(val dependency: Dependency)
