/*
 * Builds the user menu's root view, a frame holding the Sloth view model's UI and an
 * ErrorContentView, both sized to fill it. Creating the view reads the screen's lazy value and so
 * triggers its initialiser. The contentView created here is the instance UserMenuErrorPresenter
 * later edits.
 */
package com.yandex.passport.internal.ui.sloth.menu

import A0.O0_2
import A0.c_2
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.passport.sloth.ui.ErrorContentView
import com.yandex.passport.sloth.ui.SlothViewModel
import com.yandex.passport.sloth.ui.string.SlothStringRepository

internal class UserMenuView(
    val slabProvider: UserMenuScreen,
    activity: Activity,
    stringRepository: SlothStringRepository,
) : c_2<View>(activity, 12) {
    /**
     * Created eagerly at construction with the screen's base UI settings; this same instance is
     * added to the frame below.
     */
    val contentView = ErrorContentView(
        activity,
        stringRepository,
        slabProvider.baseSlothUiSettings
    )

    // Builds a frame that holds the slab content (hidden) and the error content.
    override fun u8.b_2.t(): View {
        val context = z5.a_2.S(this.ctx, 0)
        val frame = s8.d_2(context, 0, 0)
        if (this is r8.a_2) {
            this.a(frame)
        }
        // Reading value forces the screen's lazy initialiser; a result that is not a
        // SlothViewModel throws ClassCastException.
        val slab = slabProvider.lazyDependencies.value as SlothViewModel
        val slabUi: O0_2 = p8.m_2(slab)
        z5.a_2.S(frame.ctx, 0)
        val slabView = slabUi.H()
        frame.a(slabView)
        frame.visibility = 8
        // Params start as wrap-content (-2) and are widened to MATCH_PARENT (-1) both ways, so the
        // slab fills the frame.
        val slabParams = frame.b(-2, -2) as FrameLayout.LayoutParams
        slabParams.width = -1
        slabParams.height = -1
        slabView.layoutParams = slabParams
        z5.a_2.S(frame.ctx, 0)
        val errorView = contentView.H()
        frame.a(errorView)
        frame.visibility = 0
        // The error content, added after the slab, gets the same full-size sizing.
        val contentParams = frame.b(-2, -2) as FrameLayout.LayoutParams
        contentParams.width = -1
        contentParams.height = -1
        errorView.layoutParams = contentParams
        // The frame itself fills its parent; -1 gravity is
        // FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY.
        val rootParams = FrameLayout.LayoutParams(-1, -1)
        rootParams.gravity = -1
        frame.layoutParams = rootParams
        return frame
    }
}
