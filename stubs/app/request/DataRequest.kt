// Stand-in for Glide's ModelLoader.LoadData (a request's key and its fetcher) under the name
// app.process.DualSlotHolder uses. Only what it reads.
package app.request

interface DataRequest {
    val key: Any?
    val fetcher: SourceFetcher
}
