/*
 * Builds the roundabout screen from four views: a vertical list fed by the given adapter, a close
 * image, a slot view and a centred hint text. Each view is created with a theme-wrapped context as
 * its property initializes, in declaration order, and is added with addToLayout before its own
 * setup runs. defineConstraints then places each view with its own constraint lambda, and
 * setupLayout attaches a window-insets listener to the host layout.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callbacks.ListenerLambda
import com.lightside.slab.SlotView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.error.ConstraintLambda
import androidx.core.view.ViewCompat as ViewCompatHelper
import display.AppDisplay
import app.layout.ConstraintHostLayout
import app.layout.ConstraintSetBuilder
import app.layout.LayoutHostBase
import slots.SlotViewHolder
import z5.a_2 as ContextUtils
import views.ViewUtils

/**
 * Карусель с аватарками, кнопкой закрытия и надписью «выберите куда войти»
 */
internal class RoundaboutLayout(
    activity: Activity,
    roundaboutAdapter: RoundaboutChunkAdapter
) : LayoutHostBase(activity) {

    /**
     * Style values 0, 0 send CreateViewFunction down its unstyled path, which builds a
     * RecyclerView, so the cast below holds.
     */
    val list: RecyclerView =
        ((CreateViewFunction.createViewFunction.invoke(ContextUtils.wrapTheme(ctx, 0), 0, 0) as View)
            .also { addToLayout(it) } as RecyclerView).apply {
            adapter = roundaboutAdapter
            // Vertical and not reversed, so the adapter's first item sits at the top.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

    val closeButton: ImageView =
        ((ImageViewFunction.invoke(ContextUtils.wrapTheme(ctx, 0), 0, 0) as View)
            .also { addToLayout(it) } as ImageView).apply {
            // Gives the image-only close control a spoken label for accessibility services.
            contentDescription = context.getString(R.string.passport_roundabout_close_button_description)
            setImageResource(R.drawable.passport_roundabout_close)
            setBackgroundResource(R.drawable.passport_roundabout_ripple_unbound)
        }

    /**
     * Built directly with its four-argument constructor and wrapped in SlotViewHolder; the
     * constraints below refer to the wrapped view through slotView.view.
     */
    val slotView = SlotView(ContextUtils.wrapTheme(ctx, 0), null, 0, 0)
        .also { addToLayout(it) }
        .let { SlotViewHolder(it) }

    val hintText: TextView =
        ((TextViewFunction.invoke(ContextUtils.wrapTheme(ctx, 0), 0, 0) as View)
            .also { addToLayout(it) } as TextView).apply {
            setText(R.string.passport_accounts_select_text_to_enter)
            // A bare float is read as scaled pixels.
            textSize = 16f
            ViewUtils.setTextColorRes(this, R.color.passport_roundabout_text_primary)
            ViewUtils.setTextAppearance(this, 2131296273)
            gravity = Gravity.CENTER
            // Converts 24 dp to pixels for the left and right padding only; at density 2.0 that is
            // 48 px, and the top and bottom padding stay as they were.
            val sidePadding = (24 * AppDisplay.displayMetrics.density).toInt()
            setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
        }

    /**
     * The close button, slot view and hint share ConstraintLambda with different selectors, while
     * the list uses ListConstraintLambda, which also receives this layout.
     */
    override fun defineConstraints(constraint: ConstraintSetBuilder) = with(constraint) {
        constrain(ConstraintLambda(2, this), closeButton)
        constrain(ConstraintLambda(3, this), slotView.view)
        constrain(ConstraintLambda(4, this), hintText)
        constrain(ListConstraintLambda(this, 0, this@RoundaboutLayout), list)
    }

    override fun setupLayout(layout: ConstraintHostLayout) = with(layout) {
        // The listener is registered through ViewCompat on the host layout itself.
        ViewCompatHelper.setOnApplyWindowInsetsListener(this, ListenerLambda(9, this))
    }
}
