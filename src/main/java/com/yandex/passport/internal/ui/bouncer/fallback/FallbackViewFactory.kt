/*
 * Builds one of four views, chosen by viewType when t() runs on a u8.b_2 receiver. Values 0, 1 and
 * 2 get built views, and any other value gets a hidden placeholder.
 */
package com.yandex.passport.internal.ui.bouncer.fallback

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.ImageViewFunction
import com.yandex.passport.internal.ui.bouncer.roundabout.TextViewFunction

internal class FallbackViewFactory(
    context: Context,
    private val viewType: Int,
) : A0.c_2<View>(context, 12) {

    override fun u8.b_2.t(): View {
        return when (viewType) {
            0 -> {
                val view = s8.d_2(z5.a_2.S(this.ctx, 0), 0, 0)
                // a(view) is called only when the receiver is also an r8.a_2; otherwise the view
                // is returned as built.
                if (this is r8.a_2) {
                    this.a(view)
                }
                view.setBackgroundColor(Color.TRANSPARENT)
                view
            }
            1 -> {
                val view = ImageViewFunction(z5.a_2.S(this.ctx, 0), 0, 0)
                if (this is r8.a_2) {
                    this.a(view)
                }
                // The cast throws if ImageViewFunction returns something other than an ImageView.
                view as ImageView
            }
            2 -> {
                val view = TextViewFunction(z5.a_2.S(this.ctx, 0), 0, 0)
                if (this is r8.a_2) {
                    this.a(view)
                }
                (view as TextView).apply {
                    // textSize is set in scaled pixels, so 24 follows the user's font scale.
                    textSize = 24f
                    v5.a_2.v0(this, R.color.passport_roundabout_text_primary)
                    v5.a_2.t0(this, 2131296265)
                    setText(R.string.passport_accounts)
                }
            }
            else -> {
                f8.a_2(this.ctx).apply {
                    // Any viewType outside 0 to 2 lands here, and GONE keeps the view from taking
                    // layout space.
                    visibility = View.GONE
                }
            }
        }
    }

}
