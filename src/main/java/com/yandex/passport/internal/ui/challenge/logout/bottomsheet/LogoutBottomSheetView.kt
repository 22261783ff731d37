/*
 * Builds the logout bottom sheet's views in code. init creates and styles the title, description,
 * link row, two radio option rows and three buttons. t() then stacks them in a vertical column.
 * Each option row pairs a radio, which can't be clicked itself, with a title and subtitle. The
 * block registered for each row unchecks every row's radio and checks its own, so only one row
 * stays selected, starting with the row built from the logoutThis views. The companion helpers
 * read and set a row's checkable children and load tinted drawables, and t() reads the fields that
 * init assigns.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import app.driving.summary.CallbackAdapter
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources as ColorStateHelper
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.ScrollContainer
import com.yandex.passport.internal.report.BadgeTextFormatter
import com.yandex.passport.internal.ui.bouncer.error.ErrorLayoutParamsSetter
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2
import r8.a_2 as ViewContainer
import display.AppDisplay
import drawables.StateDrawable
import z5.a_2 as Extensions
import A0.c_2 as ConstraintPair
import widget.CallbackView
import u8.b_2 as LayoutScope
import views.ViewUtils
import androidx.core.view.ViewCompat as ViewSupport
import app.dispatch4.ObjectWrapper
import layout.LayoutProvider

class LogoutBottomSheetView(activity: Activity) : ConstraintPair<View>(activity, 12), LayoutProvider {

    val titleView: TextView
    val descriptionView: View
    val linkView: TextView
    val linkRow: CallbackView
    val contentLayout: CallbackView
    val scrollView: ScrollContainer
    val logoutThisTitleView: TextView
    val logoutThisSubtitleView: TextView
    val logoutAllTitleView: TextView
    val logoutAllSubtitleView: TextView
    val optionsLayout: CallbackView
    val primaryButton: TextView
    val secondaryButton: TextView

    /** The cancel button that the binder (LogoutSheetBinder) sets; the layout holds two buttons. */
    val cancelButton: TextView

    /** The sheet's root view and context, under the names the binder reads. */
    val rootView: View get() = root
    val context: Context get() = ctx
    val actionListener = ObjectWrapper(25, this)

    /**
     * Order matters here. Every val field must be assigned before t() reads it. optionsLayout must
     * exist before the row blocks that loop over it. Each row is built after its title and
     * subtitle views so createOptionRow can place them.
     */
    init {
        // Style ids select branches of LogoutStyler.applyStyle: 1 title, 2 link, 3 option title, 4
        // option subtitle, 5 plain button, 6 prominent button.
        val titleStyle = LogoutStyler(1)
        val linkStyle = LogoutStyler(2)
        val optionTitleStyle = LogoutStyler(3)
        val optionSubtitleStyle = LogoutStyler(4)
        val buttonStyle = LogoutStyler(5)
        val prominentButtonStyle = LogoutStyler(6)

        // Created views are handed to this layout when it collects them
        val container = (this as Any) as? ViewContainer

        val title = TitleViewFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(title)
        // The factories return View, so each cast to TextView or ImageView throws
        // ClassCastException if a factory returns another type.
        titleView = title as TextView
        titleStyle.applyStyle(titleView)

        descriptionView = DescriptionViewFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(descriptionView)

        val link = LinkViewFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(link)
        linkView = link as TextView
        linkStyle.applyStyle(linkView)
        linkView.setTextColor(ColorStateHelper.getColorStateList(linkView.context, R.color.passport_logout_link))

        val icon = IconViewFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(icon)
        val deleteIcon = icon as ImageView
        deleteIcon.setImageDrawable(
            getTintedDrawable(
                deleteIcon.context, R.drawable.passport_logout_delete_trailing, R.color.passport_logout_secondary
            )
        )
        deleteIcon.imageTintList = ColorStateHelper.getColorStateList(deleteIcon.context, R.color.passport_logout_link)

        linkRow = CallbackView(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(linkRow)
        linkRow.orientation = LinearLayout.HORIZONTAL
        linkRow.gravity = Gravity.CENTER

        // linkView is registered with linkRow first and deleteIcon second.
        linkRow.addLayoutListener(
            ErrorLayoutParamsSetter(linkRow, 10),
            linkView
        )

        linkRow.addLayoutListener(
            BadgeTextFormatter(18),
            deleteIcon
        )

        contentLayout = CallbackView(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(contentLayout)
        contentLayout.orientation = LinearLayout.HORIZONTAL
        contentLayout.gravity = Gravity.CENTER
        // Converts 24 dp to pixels and truncates the result: at density 2.625, 24 × 2.625 = 63 px;
        // at density 1.5 it gives 36 px.
        val padding2 = (24 * AppDisplay.metrics.density).toInt()
        // Two calls are made. The first sets only the start padding and the second only the end
        // padding, each passing the other sides back unchanged.
        contentLayout.setPaddingRelative(padding2, contentLayout.paddingTop, contentLayout.paddingEnd, contentLayout.paddingBottom)
        contentLayout.setPaddingRelative(contentLayout.paddingStart, contentLayout.paddingTop, padding2, contentLayout.paddingBottom)

        scrollView = ScrollContainer(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(scrollView)

        scrollView.setFillViewport(true)

        scrollView.builder.add(contentLayout)

        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the builder's wrap-content params are
        // switched to full width. Both margins are 32 dp, e.g. 64 px at density 2, and topMargin
        // copies bottomMargin after it is computed. The cast throws if the builder returns other
        // params.
        val contentLayoutParams: FrameLayout.LayoutParams = scrollView.builder.createLayoutParams(-2, -2) as FrameLayout.LayoutParams
        contentLayoutParams.apply {
            width = -1
            height = -2
            bottomMargin = (32 * AppDisplay.metrics.density).toInt()
            topMargin = bottomMargin
        }
        contentLayout.layoutParams = contentLayoutParams

        val logoutThisTitle = LogoutThisTitleFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(logoutThisTitle)
        logoutThisTitleView = logoutThisTitle as TextView
        optionTitleStyle.applyStyle(logoutThisTitleView)

        val logoutThisSubtitle = LogoutThisSubtitleFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(logoutThisSubtitle)
        logoutThisSubtitleView = logoutThisSubtitle as TextView
        optionSubtitleStyle.applyStyle(logoutThisSubtitleView)

        val logoutAllTitle = LogoutAllTitleFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(logoutAllTitle)
        logoutAllTitleView = logoutAllTitle as TextView
        optionTitleStyle.applyStyle(logoutAllTitleView)

        val logoutAllSubtitle = LogoutAllSubtitleFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(logoutAllSubtitle)
        logoutAllSubtitleView = logoutAllSubtitle as TextView
        optionSubtitleStyle.applyStyle(logoutAllSubtitleView)

        optionsLayout = CallbackView(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(optionsLayout)
        optionsLayout.orientation = LinearLayout.VERTICAL

        // The radio inside the row, not the row itself, carries the id
        // passport_logout_option_logout_this.
        val logoutThisRow = createOptionRow(
            logoutThisTitleView, logoutThisSubtitleView, R.id.passport_logout_option_logout_this
        )
        // Selecting a row unchecks the other options
        ViewUtils.launchWhenAttached({
            // The block does nothing when this row is already checked. Otherwise it reads
            // optionsLayout.childCount when it runs, so it also clears rows registered after it,
            // such as logoutAllRow.
            if (!isFirstCheckableChecked(logoutThisRow)) {
                for (index in 0 until optionsLayout.childCount) {
                    setChildrenChecked(optionsLayout.getChildAt(index), false)
                }
                setChildrenChecked(logoutThisRow, true)
            }
        }, logoutThisRow)
        // Only this row starts checked and logoutAllRow starts unchecked, so the sheet opens with
        // exactly one selection.
        setChildrenChecked(logoutThisRow, true)

        // Rows are registered with optionsLayout in order: this row, then the logout-all row.
        optionsLayout.addLayoutListener(
            ErrorLayoutParamsSetter(optionsLayout, 8),
            logoutThisRow
        )

        val logoutAllRow = createOptionRow(
            logoutAllTitleView, logoutAllSubtitleView, R.id.passport_logout_option_logout_all
        )
        ViewUtils.launchWhenAttached({
            // Same logic as the first row's block, applied to the logout-all row.
            if (!isFirstCheckableChecked(logoutAllRow)) {
                for (index in 0 until optionsLayout.childCount) {
                    setChildrenChecked(optionsLayout.getChildAt(index), false)
                }
                setChildrenChecked(logoutAllRow, true)
            }
        }, logoutAllRow)
        optionsLayout.addLayoutListener(
            ErrorLayoutParamsSetter(optionsLayout, 9),
            logoutAllRow
        )

        val primary = PrimaryButtonFactory.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(primary)
        primaryButton = primary as TextView
        prominentButtonStyle.applyStyle(primaryButton)

        // secondaryButton and cancelButton come from the same factory and share style 5; only
        // primaryButton gets the prominent style 6.
        val secondary = CreateProfileData.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(secondary)
        secondaryButton = secondary as TextView
        buttonStyle.applyStyle(secondaryButton)

        val cancel = CreateProfileData.invoke(Extensions.wrapContext(activity, 0), 0, 0)
        container?.add(cancel)
        cancelButton = cancel as TextView
        buttonStyle.applyStyle(cancelButton)
    }

    /**
     * Builds one horizontal option row: a radio with a checked/normal drawable pair, followed by a
     * vertical column holding the given title and subtitle. The row gets a freshly generated id.
     * selectedId goes on the radio, and -1 (View.NO_ID) leaves the radio's id unset. The caller
     * registers the returned row with optionsLayout.
     */
    fun createOptionRow(
        titleTextView: TextView, subtitleTextView: TextView, selectedId: Int
    ): CallbackView {
        val rowId = View.generateViewId()
        val row = CallbackView(Extensions.wrapContext(ctx as Context, 0), 0, 0)
        if (rowId != -1) {
            row.id = rowId
        }
        ((this as Any) as? ViewContainer)?.add(row)
        row.orientation = LinearLayout.HORIZONTAL
        // Adds 10 dp of top and bottom padding with no horizontal padding, e.g. 26 px at density
        // 2.625 (26.25 truncated).
        val rowPadding = (10 * AppDisplay.metrics.density).toInt()
        row.setPadding(0, rowPadding, 0, rowPadding)

        val radioView = CreateViewFunction.invoke(Extensions.wrapContext(row.ctx, 0), 0, 0)
        if (selectedId != -1) {
            radioView.id = selectedId
        }
        row.add(radioView)
        val radioButton = radioView as RadioButton

        // Checked and unchecked images for the radio button
        val buttonDrawable = StateDrawable(null, null)
        // The checked entry is added before the empty state set. A tinted drawable that comes back
        // null is skipped, leaving that state without an image.
        val checkedState = intArrayOf(android.R.attr.state_checked)
        val checkedDrawable = getTintedDrawable(
            radioButton.context, R.drawable.passport_logout_radio_checked, R.color.passport_logout_brand_background
        )
        if (checkedDrawable != null) {
            val states = buttonDrawable.stateContainer
            val index = states.addChild(checkedDrawable)
            states.stateSets[index] = checkedState
            // Called with the drawable's current state after each addition to refresh it.
            buttonDrawable.onStateChange(buttonDrawable.state)
        }
        val normalState = IntArray(0)
        val defaultDrawable = getTintedDrawable(
            radioButton.context, R.drawable.passport_logout_radio_normal, R.color.passport_logout_border
        )
        if (defaultDrawable != null) {
            val states = buttonDrawable.stateContainer
            val index = states.addChild(defaultDrawable)
            states.stateSets[index] = normalState
            buttonDrawable.onStateChange(buttonDrawable.state)
        }
        radioButton.setButtonDrawable(buttonDrawable)

        // Reuses the radio's margin params when it already has some, otherwise creates
        // wrap-content ones, then sets a 12 dp end margin.
        val params = radioButton.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(-2, -2)
        params.marginEnd = (12 * AppDisplay.metrics.density).toInt()
        radioButton.layoutParams = params

        // With click and focus turned off, the radio doesn't handle touches or take focus itself.
        // In this class its checked state changes only through setChildrenChecked.
        radioButton.isClickable = false
        radioButton.isFocusable = false
        radioButton.isFocusableInTouchMode = false

        // This local shadows the field optionsLayout: it is the row's title/subtitle column, not
        // the list of rows.
        val optionsLayout = CallbackView(Extensions.wrapContext(row.ctx, 0), 0, 0)
        row.add(optionsLayout)
        optionsLayout.orientation = LinearLayout.VERTICAL
        // -1 and -2 give full width and wrap-content height.
        optionsLayout.layoutParams = optionsLayout.createLayoutParams(-1, -2)

        optionsLayout.addLayoutListener(BadgeTextFormatter(19), titleTextView)

        optionsLayout.addLayoutListener(ErrorLayoutParamsSetter(optionsLayout, 11), subtitleTextView)

        return row
    }

    companion object {
        /** Whether an option row is chosen: its radio (the row's first checkable) is checked. */
        @JvmStatic
        fun isChecked(v: View): Boolean = isFirstCheckableChecked(v)

        @JvmStatic
        fun isFirstCheckableChecked(v: View): Boolean {
            var checkableChild: View? = null
            if (v is ViewGroup) {
                var index = 0
                while (index < v.childCount) {
                    val child = v.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                    if (child is Checkable) {
                        checkableChild = child
                        break
                    }
                }
            }

            return (checkableChild as? Checkable)?.isChecked ?: false
        }

        @JvmStatic
        fun getTintedDrawable(context: Context, drawableResId: Int, tintColorResId: Int): Drawable? {
            val drawable = context.getDrawable(drawableResId)?.mutate()
            drawable?.setTint(context.getColor(tintColorResId))
            return drawable
        }

        @JvmStatic
        fun setChildrenChecked(view: View, checked: Boolean) {
            if (view is ViewGroup) {
                var index = 0
                while (index < view.childCount) {
                    val child = view.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                    (child as? Checkable)?.isChecked = checked
                }
            }
        }
    }

    /**
     * Builds the sheet's outer vertical column with a 44 dp top padding (88 px at density 2).
     * Views are registered in this order: title, link row, scroll view, description, options, then
     * the three buttons. One BadgeTextFormatter is shared by the title, link-row and options
     * actions, and through Binder2 by the button actions. secondaryButton and cancelButton receive
     * identical ButtonLayoutAction arguments.
     */
    override fun LayoutScope.t(): View {
        val content = CallbackView(Extensions.wrapContext(this.ctx, 0), 0, 0)
        // The column is added only when the scope is also a ViewContainer; otherwise it is simply
        // returned.
        if (this is ViewContainer) {
            this.add(content)
        }
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(content.paddingLeft, (44 * AppDisplay.metrics.density).toInt(), content.paddingRight, content.paddingBottom)

        val listener = BadgeTextFormatter(17)

        content.addLayoutListener(LogoutLayoutAction(content, listener, 0), titleView)

        content.addLayoutListener(LogoutLayoutAction(content, listener, 1), linkRow)

        content.addLayoutListener(ErrorLayoutParamsSetter(content, 12), scrollView)

        content.addLayoutListener(ErrorLayoutParamsSetter(content, 13), descriptionView)
        content.addLayoutListener(LogoutLayoutAction(content, listener, 2), optionsLayout)

        val binder2 = Binder2(4, listener)

        content.addLayoutListener(ButtonLayoutAction(content, binder2, 0), primaryButton)

        content.addLayoutListener(ButtonLayoutAction(content, binder2, 1), secondaryButton)

        content.addLayoutListener(ButtonLayoutAction(content, binder2, 1), cancelButton)

        // The insets listener is attached through ViewCompat so window insets delivered to the
        // column reach it.
        val compositor = CallbackAdapter(11, content)
        ViewSupport.setOnApplyWindowInsetsListener(content, compositor)
        return content
    }
}
