/*
 * Applies constraints to one view of a ProgressWebLayout, choosing the rules by variant:
 * defineConstraints passes 0 for the progress view and 1 for the error layout. Both branches
 * attach all four sides of the view to the matching sides of id 0, which in ConstraintLayout is
 * the parent. Variant 0 first sets side margins from the layout's theme size. Any other variant
 * builds explicit ConstraintChain links and clears the side margins only in television mode.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.UiModeManager
import app.layout.ConstraintChain
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSide
import app.layout.ConstraintViewBuilder
import com.yandex.passport.api.PaddedProgressStyle

class WebLayoutInitializer(
    @JvmField val layout: ProgressWebLayout,
    @JvmField val constraints: ConstraintSetBuilder,
    @JvmField val variant: Int,
) : (ConstraintViewBuilder) -> Unit {

    override fun invoke(view: ConstraintViewBuilder) {
        when (variant) {
            0 -> {
                // For a 16×24 size, a padded style gets end 16 and start 24; any other style gets
                // end 0 and start 24.
                val hasMargins = layout.progressProperties.style is PaddedProgressStyle
                val size = layout.theme
                view.setMarginEnd(if (hasMargins) size.width else 0)
                view.setMarginStart(size.height)
                constraints.connect(
                    view.connectToId(ConstraintSide.TOP to ConstraintSide.TOP, 0),
                    view.connectToId(ConstraintSide.BOTTOM to ConstraintSide.BOTTOM, 0),
                    view.connectToId(ConstraintSide.START to ConstraintSide.START, 0),
                    view.connectToId(ConstraintSide.END to ConstraintSide.END, 0),
                )
            }
            else -> {
                // The UI mode is queried again here rather than reusing the choice made in
                // ProgressWebLayout's constructor.
                val uiModeManager = layout.context.getSystemService("uimode") as UiModeManager
                // 4 is the television UI mode type
                if (uiModeManager.currentModeType == 4) {
                    // Outside television mode, whatever margins the view already has are left
                    // unchanged.
                    view.setMarginEnd(0)
                    view.setMarginStart(0)
                }
                val builder = view.builder
                val viewId = view.viewId
                constraints.connect(
                    ConstraintChain(builder.createAnchor(ConstraintSide.TOP, viewId), 11, builder.createAnchor(ConstraintSide.TOP, 0)),
                    ConstraintChain(builder.createAnchor(ConstraintSide.BOTTOM, viewId), 11, builder.createAnchor(ConstraintSide.BOTTOM, 0)),
                    ConstraintChain(builder.createAnchor(ConstraintSide.START, viewId), 11, builder.createAnchor(ConstraintSide.START, 0)),
                    ConstraintChain(builder.createAnchor(ConstraintSide.END, viewId), 11, builder.createAnchor(ConstraintSide.END, 0)),
                )
            }
        }
    }
}
