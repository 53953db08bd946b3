// Stands in for Optimizely's default user profile service pieces (DefaultUserProfileService, its
// UserProfileCache) under the names the copied cleanup task uses: removeInvalidExperiments drops the
// decisions of experiments no longer in the datafile.
package app.imageloading

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UserProfileCache {
    /** userId to (experimentId to decision). */
    val profiles = HashMap<String, MutableMap<String, Any?>>()

    fun removeInvalidExperiments(validExperimentIds: Set<String>) {
        profiles.values.forEach { decisions -> decisions.keys.retainAll(validExperimentIds) }
    }
}

class UserProfileCleaner(val userProfileCache: UserProfileCache = UserProfileCache()) {
    val logger: Logger = LoggerFactory.getLogger("UserProfileCleaner")
}
