// Stand-in for Media3's PlayerView.ControllerVisibilityListener under the name app.tasks.ControlVisibilityListener.
package app.tasks

typealias ControlVisibilityListener = androidx.media3.ui.PlayerView.ControllerVisibilityListener
