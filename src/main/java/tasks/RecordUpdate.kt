package tasks

import kotlinx.coroutines.CoroutineScope
import panel.RecordViewModel
import records.Record

/** Hands [record] to [viewModel] in the view model's scope (CaptureDispatcher kind 10). */
class RecordUpdate(
    private val viewModel: RecordViewModel,
    private val record: Record,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.update(record)
    }
}
