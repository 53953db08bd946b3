// Stands in for Google Analytics' XML configuration (the values read from the ga_* resources) under the
// name the code uses: -1 marks a setting no XML key set.
package config

class AnalyticsXmlConfig {
    var dispatchPeriod: Int = -1
    var dryRun: Int = -1
    var appName: String? = null
    var appVersion: String? = null
    var logLevel: String? = null
}
