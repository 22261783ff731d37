/*
 * Builds one account row entirely in code: an avatar, a title and subtitle beside it, a group of
 * badge chips and a spacer under the avatar. Every child is created while the object is
 * constructed and attached at once through addToLayout, so the children exist in declaration order
 * before any layout rule runs. setupLayout styles the root, and defineConstraints positions the
 * children against each other and the parent. The views start empty; the bind extension functions
 * in RoundaboutBinder later fill in text, images, chips, background and margins.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import chains.ChainBuilder
import com.yandex.passport.R
import com.yandex.passport.internal.badges.MaxLinesChipGroup
import display.AppDisplay
import layout.BottomIdAnchor
import app.layout.ConstraintHostLayout
import app.layout.ConstraintSetBuilder
import app.layout.LayoutHostBase
import layout.TopIdAnchor
import themes.ThemeUtils
import views.ViewUtils

/**
 * Account row: avatar at the start, title and subtitle chained beside it, badge chips under the
 * text, and a spacer below the avatar.
 */
class AccountItemViews(
    val themedContext: ContextThemeWrapper
) : LayoutHostBase(themedContext) {

    /**
     * Each child gets its own themed wrapper of ctx. The avatar starts with the unknown-user icon,
     * which bindAvatar also uses as its placeholder.
     */
    val avatarView: ImageView = ImageView(ThemeUtils.wrapContext(ctx, 0)).also {
        addToLayout(it)
        it.setImageResource(R.drawable.passport_icon_user_unknown)
    }

    /**
     * This fixed id is the one the other views' constraints and the vertical chain refer to.
     * Single-line with end ellipsis keeps long names from pushing the subtitle down.
     */
    val titleView: TextView = TextView(ThemeUtils.wrapContext(ctx, 0)).also {
        addToLayout(it)
        it.id = R.id.passport_roundabout_account_title
        it.textSize = 16f
        ViewUtils.setTextColorRes(it, R.color.passport_roundabout_text_primary)
        ViewUtils.setTextAppearance(it, 2131296273)
        it.ellipsize = TextUtils.TruncateAt.END
        it.setSingleLine(true)
        it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        it.textDirection = View.TEXT_DIRECTION_LOCALE
    }

    /**
     * The subtitle may wrap to two lines before it is ellipsized. bindSubtitle hides it when its
     * text is blank.
     */
    val subtitleView: TextView = TextView(ThemeUtils.wrapContext(ctx, 0)).also {
        addToLayout(it)
        it.id = R.id.passport_roundabout_account_subtitle
        it.textSize = 14f
        ViewUtils.setTextColorRes(it, R.color.passport_roundabout_text_secondary)
        ViewUtils.setTextAppearance(it, 2131296274)
        it.ellipsize = TextUtils.TruncateAt.END
        it.maxLines = 2
        it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    /**
     * Chip spacing is 4 dp converted to pixels; at density 2.0 that is 8 px. Chips past two lines
     * are not shown as extra rows.
     */
    val badgesGroup: MaxLinesChipGroup = MaxLinesChipGroup(ThemeUtils.wrapContext(ctx, 0)).also {
        addToLayout(it)
        it.id = R.id.passport_roundabout_order_flow
        it.maxLines = 2
        it.setChipSpacing((4 * AppDisplay.metrics.density).toInt())
    }

    val spacerView: Space = Space(ThemeUtils.wrapContext(ctx, 0)).also {
        addToLayout(it)
    }

    /** The row's views under the names its other rules (`AccountItemConstraints`) read. */
    val icon get() = avatarView
    val title get() = titleView
    val subtitle get() = subtitleView
    val space get() = spacerView

    /**
     * Makes the whole row the click target. bindBackground replaces this default background with
     * one chosen by the row's model.
     */
    override fun setupLayout(layout: ConstraintHostLayout) {
        layout.isClickable = true
        layout.setBackgroundResource(R.drawable.passport_roundabout_account)
        layout.clipToPadding = true
    }

    override fun defineConstraints(builder: ConstraintSetBuilder) {
        builder.applyToView(avatarView) {
            margin((4 * AppDisplay.metrics.density).toInt())
        }

        // title and subtitle form a packed vertical chain between the avatar's top and bottom
        val topAnchor = TopIdAnchor(avatarView.id)
        val bottomAnchor = BottomIdAnchor(avatarView.id)
        // Each chain item is a pair of view id and weight. The pairs are split into parallel id
        // and weight arrays below, because createVerticalChain takes them that way.
        val chain = ChainBuilder(3, false)
        chain.add(titleView)
        chain.add(subtitleView)
        val topSide = topAnchor.side()
        val bottomSide = bottomAnchor.side()
        val chainIds = chain.items.map { it.first }.toIntArray()
        val chainWeights = chain.items.map { it.second }.toFloatArray()
        builder.createVerticalChain(
            topAnchor.id,
            topSide,
            bottomAnchor.id,
            bottomSide,
            chainIds,
            chainWeights,
            ConstraintSet.CHAIN_PACKED
        )

        // The title runs from the avatar's end to the parent's end. The subtitle and the badges
        // copy the title's start, so all three text blocks line up in one column.
        builder.applyToView(titleView) {
            noBottomPadding(boundsWidth = false)
            connect.toStart.toEndOf(avatarView)
            connect.toEnd.toEndOf()
        }
        builder.applyToView(subtitleView) {
            noTopPadding(boundsWidth = false)
            connect.toStart.toStartOf(titleView)
            connect.toEnd.toEndOf(titleView)
        }
        // The badges sit at the title's start, with their bottom pinned to the avatar's bottom.
        builder.applyToView(badgesGroup) {
            noPadding()
            connect.toStart.toStartOf(titleView)
            connect.toBottom.toBottomOf(avatarView)
        }

        // The spacer is 24 dp wide (72 px at density 3) and centred under the avatar by its start
        // and end links. It stretches from the avatar's bottom to the parent's bottom, which gives
        // the row its bottom inset.
        builder.applyToView(spacerView) {
            width((24 * AppDisplay.metrics.density).toInt())
            connect.toTop.toBottomOf(avatarView)
            connect.toStart.toStartOf(avatarView)
            connect.toEnd.toEndOf(avatarView)
            connect.toBottom.toBottomOf()
        }
    }
}
