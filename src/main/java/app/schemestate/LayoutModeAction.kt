package app.schemestate

import app.scheme5.SchemePresenter
import app.schemelayout.LayoutMode
import app.schememode.SchemeMode
import io.reactivex.functions.Action

/** The scheme presenter's state actions (SchemeFunctionDispatcher 8); [kind] picks one. */
class LayoutModeAction(private val owner: SchemePresenter, private val kind: Int, private val mode: LayoutMode) : Action {
    override fun run() = when (kind) {
        // The screen's mode follows the layout: idle on the bare scheme, station with a station.
        3 -> owner.updateState { it.copy(mode = if (mode == LayoutMode.STATION) SchemeMode.STATION else SchemeMode.IDLE) }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
