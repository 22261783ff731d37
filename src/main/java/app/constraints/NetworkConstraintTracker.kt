/*
 * Exposes network constraints as a cold flow. Each collection of track runs launchTracking in a
 * fresh channelFlow producer, and this tracker supplies the ConnectivityManager and the 1000 ms
 * timeout.
 */
package app.constraints

import android.net.ConnectivityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import androidx.work.impl.model.WorkSpec
import tracking.ConstraintTracker
import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintsState as ConstraintState

internal class NetworkConstraintTracker(
    val connectivityManager: ConnectivityManager
) : ConstraintTracker {

    val timeoutMillis: Long = 1000L

    /**
     * Returns true whenever the constraints carry a network request, without looking at current
     * connectivity.
     */
    override fun isConstraintMet(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.networkRequest() != null
    }

    override fun track(constraints: Constraints): Flow<ConstraintState> {
        val flow = channelFlow<ConstraintState> {
            launchTracking(constraints, this@NetworkConstraintTracker, this)
        }
        return flow
    }
}
