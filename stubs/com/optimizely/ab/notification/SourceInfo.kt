// Stands in for Optimizely's com.optimizely.ab.notification.SourceInfo (the decision notice's
// source details: empty for a rollout, experiment and variation keys for a feature test).
package com.optimizely.ab.notification

interface SourceInfo {
    fun get(): Map<*, *>
}
