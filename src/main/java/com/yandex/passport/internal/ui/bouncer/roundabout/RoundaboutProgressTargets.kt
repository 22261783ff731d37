/*
 * Sends two target actions for one progress view through the scope's dispatcher. The first is a
 * ProgressOffset built from the offsets and a ProgressSource of the view and its size. The second
 * is a MultiCaseFunction that wraps the same view.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.View
import com.yandex.passport.common.ui.progress.ProgressSource
import app.reactive.MultiCaseFunction
import targets.ProgressOffset
import targets.TargetAction
import targets.TargetsScope

internal class RoundaboutProgressTargets(
    val offsetX: Int,
    val offsetY: Int,
    val progressView: RouteItem,
    val progressWidth: Int,
    val progressHeight: Int,
) : (TargetsScope) -> Unit {
    override fun invoke(scope: TargetsScope) {
        val targetView = progressView

        val width = progressWidth
        val height = progressHeight
        // The integer offsets are widened to Float here, so an offsetX of 16 becomes 16.0f.
        scope.dispatcher.invoke(
            TargetAction(
                target = ProgressOffset(
                    offsetX.toFloat(),
                    offsetY.toFloat(),
                    ProgressSource(targetView, width, height),
                    0
                )
            )
        )

        scope.dispatcher.invoke(
            TargetAction(
                target = MultiCaseFunction(15, arrayOf<View>(targetView))
            )
        )
    }
}
