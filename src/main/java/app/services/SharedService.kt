package app.services

/** A registry whose default service is the one [SharedService] instance. */
interface ServiceRegistry

/** The one service instance the app shares (SharedHelpers.getDefaultInstance). */
class SharedService private constructor() {
    companion object {
        private val instance = SharedService()

        @JvmStatic
        fun getInstance(): SharedService = instance
    }
}
