package app.features

// Scope interfaces of the app's hand-written component (app/di): the component of each scope
// implements them, and readers cast the component they are handed to the one they need.

interface FeatureEntryPoint

interface FeatureSingletonEntryPoint

interface FeatureInjector

interface FeatureListInjector
