package app.media

/** The entry the shoppable content screen's component offers: its base injects the screen through it. */
interface ShoppableContentFragment_GeneratedInjector
