// Stands in for Firebase Performance's ApplicationProcessState (the app state a metric is sent with).
package app.metrics

enum class AppState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
