/*
 * Builds one of three root views chosen by kind. Kind 0 hosts the AuthOptions content view in a
 * frame container. Kind 1 is an ImageView showing RoundaboutLogo's logo. Any other kind places
 * frameView inside a callback view that fills its parent. The first constructor takes kind and
 * frame view from the caller. The second fixes kind 2 and builds the frame view from the
 * plus-devices helper activity. createView casts frameView to the type its kind expects, so the
 * two must match.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import z5.a_2 as ContextUtils
import A0.c_2 as ConstraintPair
import app.layout.FallbackBase
import r8.a_2 as ConstraintHost
import com.yandex.passport.common.ui.ViewBuilders
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesHelperActivity
import com.yandex.passport.internal.ui.bouncer.error.ErrorLayoutParamsSetter
import u8.b_2 as ItemScope
import widget.CallbackView
import layouts.FrameContainer

internal class RoundaboutViewFactory : ConstraintPair<View> {
    constructor(activity: Activity, frameView: FallbackBase, type: Int): super(activity, 12) {
        this.kind = type
        this.frameView = frameView
    }
    constructor(activity: ManagingPlusDevicesHelperActivity) : super(activity, 12) {
        kind = 2
        frameView = ViewBuilders.build(this, activity, null, true, 1.0f, 18)
    }
    /**
     * Delegates to createView with the receiver as scope.
     */
    override fun ItemScope.t(): View = createView(this)

    fun createView(scope: ItemScope): View =
        when(kind) {
            // Kind 0 requires frameView to be an AuthOptions.
            0 -> ContextUtils.wrapTheme(scope.ctx, 0).let {
                FrameContainer(it, 0, 0).apply {
                    (scope as? ConstraintHost)?.configure(this)
                    (frameView as AuthOptions).content.view.let { td ->
                        ContextUtils.wrapTheme(this.ctx, 0)
                        addChild(td)
                        // Existing layout params on the content view are kept; only a view without
                        // any gets match-parent (-1, -1) in both directions.
                        td.layoutParams = td.layoutParams ?: ViewGroup.LayoutParams(-1, -1)
                    }
                }
            }
            1 -> {
                ImageView(ContextUtils.wrapTheme(scope.ctx, 0)).apply {
                    (scope as? ConstraintHost)?.configure(this)
                    // Kind 1 requires frameView to be a RoundaboutLogo.
                    setImageResource(
                        (this@RoundaboutViewFactory.frameView as RoundaboutLogo).getLogoResId()
                    )
                }
            }
            else -> ContextUtils.wrapTheme(scope.ctx, 0).let {
                CallbackView(it, 0, 0).apply {
                    (scope as? ConstraintHost)?.configure(this)
                    // Here frameView must be a View, as in the second constructor.
                    addChild(ErrorLayoutParamsSetter(this, 14), this@RoundaboutViewFactory.frameView as View)
                    // The params are created as wrap-content (-2, -2) and then overwritten to
                    // match-parent (-1) in both directions.
                    layoutParams = (createLayoutParams(-2, -2) as LinearLayout.LayoutParams).apply {
                        width = -1
                        height = -1
                    }
                }
            }
        }

    /**
     * Set once in a constructor; 0 and 1 select their own branches, and every other value takes
     * the callback-view branch.
     */
    private val kind: Int
    /**
     * Expected type follows kind: AuthOptions for 0, RoundaboutLogo for 1, a View otherwise.
     */
    private val frameView: Any?

    /** The plus-devices helper's progress (its frame view), which TaskAction kind 5 shows. */
    val source: View get() = frameView as View
}
