/*
 * One Observer class serves several screens: kind picks the behaviour and target is cast to the
 * matching receiver, so a kind paired with the wrong target or value type fails with
 * ClassCastException. Kind 0 sets retry-screen error texts, kind 1 toggles a fragment's action
 * button and bottom padding, kind 2 applies a Gimap state, and any other kind forwards non-null
 * values to an EventObserver.
 */
package com.yandex.passport.internal.ui.autologin

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.ui.social.gimap.GimapFragment
import com.yandex.passport.internal.ui.social.gimap.GimapState
import com.yandex.passport.internal.ui.util.EventObserver

class AutoLoginObserver(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> {
                val boolean = o as Boolean
                val activity = target as AutoLoginRetryActivity
                activity.isNetworkError = boolean
                // True selects the network-error texts; false selects the login-error texts, with
                // the credential login formatted into the message.
                if (boolean) {
                    activity.retryButton.setText(com.yandex.passport.R.string.passport_smartlock_autologin_retry_button)
                    activity.errorText.setText(com.yandex.passport.R.string.passport_error_network)
                } else {
                    activity.retryButton.setText(com.yandex.passport.R.string.passport_smartlock_autologin_login_error_button)
                    activity.errorText.text = activity.getString(
                        com.yandex.passport.R.string.passport_smartlock_autologin_login_error_text,
                        activity.userCredentials.login
                    )
                }
            }
            1 -> {
                val boolean = o as Boolean
                val fragment = target as DomikBaseFragment<*, *>
                // The button is hidden only in landscape when the value is true; portrait or false
                // always restores it with full bottom padding. getDimension gives pixels as a
                // float, which toInt truncates.
                if (fragment.actionButton.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && boolean) {
                    fragment.actionButton.visibility = View.GONE
                    //updatePaddingWithoutButton
                    val view = fragment.scrollableContent
                    val bottomPadding = view.resources.getDimension(com.yandex.passport.R.dimen.passport_domik_bottom_scrollable_padding_without_button).toInt()
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)

                } else {
                    fragment.actionButton.visibility = View.VISIBLE
                    //updatePaddingWithButton
                    val view = fragment.scrollableContent
                    val bottomPadding = view.resources.getDimension(com.yandex.passport.R.dimen.passport_domik_bottom_scrollable_padding_full).toInt()
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)

                }
            }
            2 -> {
                val state = o as GimapState
                val fragment = target as GimapFragment
                val view = fragment.view
                // Skips applyState when the state equals the current one, so a repeated value does
                // not re-apply it.
                if (fragment.currentState != state) {
                    fragment.applyState(state, view)
                }
            }
            else -> {
                // Null values are dropped here and never reach the EventObserver.
                if (o != null) (target as EventObserver).onChanged(o)
            }
        }
    }
}
