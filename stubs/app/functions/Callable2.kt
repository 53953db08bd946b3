// Stands in for androidx.datastore's ReplaceFileCorruptionHandler under the name the app's
// component uses: on a corrupt file, the data it was given a function for replaces the contents.
package app.functions

import androidx.datastore.core.CorruptionException

class Callable2(private val produceNewData: (Any?) -> Any?) {
    fun produceNewData(ex: CorruptionException): Any? = produceNewData.invoke(ex)
}
