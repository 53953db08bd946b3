package panel

import androidx.lifecycle.ViewModel
import records.Record

/** A panel showing one record's details; updates of its record go to [viewModel]. */
interface DetailsPanel {
    val viewModel: RecordViewModel
}

/** The view model behind a details panel: it stores an updated record. */
abstract class RecordViewModel : ViewModel() {
    abstract suspend fun update(record: Record)
}
