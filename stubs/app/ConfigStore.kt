// Stand-in for a library holder of per-index enabled flags (what FeedRepository.isEnabledAt reads).
package app

class ConfigStore(@JvmField val enabledFlags: BooleanArray)
