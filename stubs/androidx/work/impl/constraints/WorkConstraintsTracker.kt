// Stand-in for WorkManager's androidx.work.impl.constraints.WorkConstraintsTracker: combines the
// constraint controllers' states for a piece of work into one ConstraintState flow (the first
// controller that reports "not met" decides, otherwise "met").
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec
import app.constraints.ConstraintState
import app.constraints.ConstraintsMet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

class WorkConstraintsTracker(private val controllers: List<(WorkSpec) -> Flow<ConstraintState>>) {
    fun track(spec: WorkSpec): Flow<ConstraintState> {
        val flows = controllers.map { it(spec) }
        if (flows.isEmpty()) return flowOf(ConstraintsMet)
        return combine(flows) { states ->
            states.firstOrNull { it !== ConstraintsMet } ?: ConstraintsMet
        }.distinctUntilChanged()
    }
}
