package app.account2

/** Optimizely's decision source details under the name MothershipApi's builder uses. */
typealias SourceInfo = com.optimizely.ab.notification.SourceInfo
