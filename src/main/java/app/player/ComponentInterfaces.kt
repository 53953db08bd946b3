package app.player

// Scope interface of the app's component (app/di) for the media activity: its activity component
// implements it, and MagicMediaActivity.inject casts its component to it.

interface MagicMediaActivityInjector
