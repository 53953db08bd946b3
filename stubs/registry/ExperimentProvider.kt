// Stands in for Optimizely's SourceInfo under the obfuscated name registry.ExperimentProvider.
package registry

typealias ExperimentProvider = com.optimizely.ab.notification.SourceInfo
