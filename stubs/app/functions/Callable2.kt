// Stands in for androidx.datastore's ReplaceFileCorruptionHandler under the name the app's
// component uses: on a corrupt file, the data it was given a function for replaces the contents
// (built with a kind instead, it is one of R8's merged mapper classes: kind 20, the calendar source's
// item mapper, maps a feed item to its calendar card as the app's FeedItemMapper does).
package app.functions

import androidx.datastore.core.CorruptionException

class Callable2(private val produceNewData: (Any?) -> Any?) : app.mapper.Mapper<Any?, Any?> {
    /** The merged class's kind when it was built as a mapper (20: the calendar source's item mapper). */
    @JvmField var kind: Int = -1

    constructor(kind: Int) : this({ throw UnsupportedOperationException("Callable2 of kind $kind is no corruption handler") }) {
        this.kind = kind
    }

    private val feedItemMapper by lazy { app.feed.mapper.FeedItemMapper() }

    override fun map(input: Any?): Any? = when (kind) {
        20 -> feedItemMapper.map(input as com.elvalin.mothership.model.FeedItem)
        else -> throw UnsupportedOperationException("Callable2 of kind $kind is no mapper")
    }

    fun produceNewData(ex: CorruptionException): Any? = produceNewData.invoke(ex)
}
