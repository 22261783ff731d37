/*
 * LogoutStyler plays two roles. As the store reducer it folds SetError and
 * SetBottomSheetParameters actions into LogoutState and ignores styleId. Through applyStyle it
 * uses styleId to set a TextView's text size, color and appearance, plus background and gravity
 * where a branch calls for them. The view builds one instance per style id, and the store uses the
 * companion's brandStyle.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.yandex.passport.R
import com.arkivanov.mvikotlin.core.store.Reducer
import views.ViewUtils

internal class LogoutStyler(val styleId: Int) : Reducer<LogoutState, LogoutBottomSheetContract> {

    /**
     * Each action replaces exactly one field and keeps the other; any other action leaves the
     * state as it is.
     */
    override fun LogoutState.reduce(action: LogoutBottomSheetContract): LogoutState {
        return when (action) {
            is SetError -> copy(error = action.value)
            is SetBottomSheetParameters -> copy(bottomSheetParameters = action.value)
            else -> this
        }
    }

    /**
     * Sizes are in sp, the unit that TextView's float textSize uses. Ids 1 to 5 pick their own
     * branch, and any other id, including brandStyle's 0, gets the prominent-button look. Every
     * branch casts to TextView, so any other view throws ClassCastException.
     */
    fun applyStyle(view: View) {
        when (styleId) {
            1 -> {
                (view as TextView).apply {
                    textSize = 24f
                    ViewUtils.setTextColorRes(this, R.color.passport_logout_primary)
                    ViewUtils.setTextAppearance(this, R.style.PassportLogoutTextMedium)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            2 -> {
                (view as TextView).apply {
                    textSize = 16f
                    ViewUtils.setTextColorRes(this, R.color.passport_logout_link)
                    ViewUtils.setTextAppearance(this, R.style.PassportLogoutTextMedium)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            3 -> {
                (view as TextView).apply {
                    textSize = 16f
                    ViewUtils.setTextColorRes(this, R.color.passport_logout_primary)
                    ViewUtils.setTextAppearance(this, R.style.PassportLogoutTextRegular)
                }
            }
            4 -> {
                (view as TextView).apply {
                    textSize = 14f
                    ViewUtils.setTextColorRes(this, R.color.passport_logout_secondary)
                    ViewUtils.setTextAppearance(this, R.style.PassportLogoutTextRegular)
                }
            }
            // Style 5 gives a plain button with its own background drawable, with text centered
            // both horizontally and vertically.
            5 -> {
                (view as TextView).apply {
                    textSize = 16f
                    ViewUtils.setTextColorRes(this, R.color.passport_logout_primary)
                    ViewUtils.setTextAppearance(this, R.style.PassportLogoutTextMedium)
                    setBackgroundResource(R.drawable.passport_logout_button_background)
                    gravity = Gravity.CENTER
                }
            }
            else -> {
                (view as TextView).apply {
                    textSize = 16f
                    ViewUtils.setTextColorRes(this, R.color.passport_logout_on_brand_background)
                    ViewUtils.setTextAppearance(this, R.style.PassportLogoutTextMedium)
                    setBackgroundResource(R.drawable.passport_logout_prominent_button_background)
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    companion object {
        /**
         * LogoutViewModelFactory passes this instance as the store's reducer; its styleId of 0
         * matters only if applyStyle is called on it.
         */
        val brandStyle = LogoutStyler(0)
    }
}
