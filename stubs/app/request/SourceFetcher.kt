// Stand-in for Glide's DataFetcher as DataRequest hands it on: d() is its getDataSource().
package app.request

interface SourceFetcher {
    fun d(): Any?
}
