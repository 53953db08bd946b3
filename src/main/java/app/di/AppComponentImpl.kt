package app.di

// The component class under the second name its readers use: the same class as AppComponent.
typealias AppComponentImpl = AppComponent
