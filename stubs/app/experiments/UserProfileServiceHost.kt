// Stands in for Optimizely's user profile service holder (app.experiments.UserProfileServiceHost):
// its logger.
package app.experiments

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UserProfileServiceHost {
    val logger: Logger = LoggerFactory.getLogger("UserProfileServiceHost")
}
