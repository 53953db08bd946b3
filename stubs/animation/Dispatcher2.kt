// Stands in for the fling dispatcher Compose foundation's fling animation runner (app.scroll.AnimationRunner)
// keeps across a suspension (animation.Dispatcher2); nothing of it is called.
package animation

interface Dispatcher2
