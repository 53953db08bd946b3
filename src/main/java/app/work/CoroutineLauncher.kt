package app.work

// The app's logger under the holder name some screens log through (CoroutineLauncher.log): the same
// object as logging.AppLogger.
typealias CoroutineLauncher = logging.AppLogger
