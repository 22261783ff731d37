/*
 * Builds and exposes a list of trackers as a ConstraintSource. The FlexLayoutManager constructor
 * fills the list with tracker objects, and the empty constructor starts it empty. getStrategy
 * picks a strategy by whether the first entry, read as a ValueFrame, is fixed.
 */
package app.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.controllers.ChargingTracker
import app.controllers.StorageTracker
import app.controllers.StoreTracker
import app.frames.ValueFrame
import app.layout.flex.FlexLayoutManager
import app.strategies.ConstraintStrategy
import app.strategies.MultiStrategy
import app.strategies.SingleStrategy

/**
 * Holds a list of constraint controllers or value frames.
 */
class ConstraintControllers(
    private val controllers: ArrayList<Any?>
) : ConstraintSource {
    /**
     * Always adds seven trackers, plus a network tracker on API 28 and later, so the list holds
     * seven or eight entries.
     */
    constructor(trackers: FlexLayoutManager) : this(
        controllers = createControllers(trackers)
    )

    constructor() : this(ArrayList())

    override fun getControllers(): List<Any?> = controllers
    /**
     * The size check runs first, so an empty list returns false instead of failing on the index or
     * cast.
     */
    override fun hasSingleConstrained(): Boolean =
        controllers.size == 1 && (controllers[0] as ValueFrame).isFixed()
    /**
     * Reads element 0 with no size check, so the list must not be empty when this is called.
     */
    override fun getStrategy(): ConstraintStrategy {
        return if ((controllers[0] as ValueFrame).isFixed()) {
            SingleStrategy(controllers, 1)
        } else {
            MultiStrategy(controllers)
        }
    }
}

private fun createControllers(trackers: FlexLayoutManager): ArrayList<Any?> {
    val builder = ArrayList<Any?>()

    builder.add(StoreTracker(trackers.cache, 0))
    builder.add(StoreTracker(trackers.store))
    builder.add(StoreTracker(trackers.holder, 4))
    builder.add(StoreTracker(trackers.state, 2))
    builder.add(StoreTracker(trackers.state, 3))
    builder.add(StorageTracker(trackers.state))
    builder.add(ChargingTracker(trackers.state))

    // The ConnectivityManager is fetched from the owner's system services only when this check
    // passes, so older releases get no network tracker.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        builder.add(NetworkConstraintTracker(trackers.owner.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
    }

    return builder
}
