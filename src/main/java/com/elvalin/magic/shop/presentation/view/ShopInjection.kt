package com.elvalin.magic.shop.presentation.view

import app.di.AppComponent
import app.di.BaseScreenFragment
import app.di.ProviderModule
import kotlinx.coroutines.CoroutineDispatcher

/** A screen component's application component, under the name the search screen's injector reads. */
val ProviderModule.singletonComponent: AppComponent
    get() = appComponent

/** The analytics binding of the application component. */
val AppComponent.analytics: app.inject.Provider<*>
    get() = analyticsProvider

/** The screen's coroutine dispatcher (the base's default dispatcher slot). */
var BaseScreenFragment.coroutineDispatcher: CoroutineDispatcher?
    get() = defaultDispatcher
    set(value) { defaultDispatcher = value }
