package app.process

/**
 * The format holder a sample stream's readData is handed (AppServices' reader ignores it). Only
 * the type is used by the files in the build so far.
 */
open class DatafileParser {
    /** As Optimizely's datafile client: the HTTP client the download goes through. */
    var requestClient: Any? = null
}
