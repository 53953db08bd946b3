// Stands in for Optimizely's DatafileLoadedListener (app.process): told the datafile once it is
// downloaded or read from the cache (null when neither worked).
package app.process

fun interface DatafileLoadedListener {
    fun onDatafileLoaded(datafile: String?)
}
