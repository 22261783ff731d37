package tracking

import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow

/** One kind of work constraint: whether a work's spec asks for it, and its state as it changes. */
interface ConstraintTracker {
    fun isConstraintMet(workSpec: WorkSpec): Boolean

    fun track(constraints: Constraints): Flow<ConstraintsState>
}
