package com.yandex.passport.internal.ui.challenge

import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.ConstraintPair
import app.layout.ConstraintSetBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A challenge screen's constraint layout and the constraints set on it (`SubmitContinuation` re-enters
 * its static [submit], keeping the constraint and the setup, a guess from that).
 * [submit] adds one constraint and applies the set to the layout on the main thread.
 */
class BadgeLayoutSetup(private val layout: ConstraintLayout) {

    private val constraints = ConstraintSetBuilder().apply { clone(layout) }

    companion object {
        @JvmStatic
        suspend fun submit(view: BadgeLayoutSetup, params: ConstraintPair) = withContext(Dispatchers.Main) {
            view.constraints.connect(params)
            view.constraints.applyTo(view.layout)
        }
    }
}
