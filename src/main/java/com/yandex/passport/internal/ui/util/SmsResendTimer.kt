package com.yandex.passport.internal.ui.util

import android.os.Handler
import android.os.Looper
import android.widget.Button
import com.yandex.passport.R
import com.yandex.passport.internal.ui.domik.common.ResendSmsAction
import scheme.picker.ClickDispatcher

/**
 * Counts down on the main looper and shows the remaining seconds on the button; clicks go to
 * ClickDispatcher (kind 13: a press once the countdown is over asks for a new code through [callback]);
 * the countdown's end tells [callback] that a resend may be asked for (`onSmsResend`), asking for none.
 */
internal class SmsResendTimer(private val button: Button, val callback: ResendSmsAction?) {
    private val handler = Handler(Looper.getMainLooper())
    var isCountdownActive: Boolean = false
    val resendTextRes: Int
    val placeholderTextRes: Int
    var remainingMillis: Long = 0

    private val timerRunnable = object : Runnable {
        override fun run() {
            button.setText(
                String.format(
                    button.getResources().getString(placeholderTextRes),
                    remainingMillis / 1000
                )
            )
            // The text is set before this check, so the last tick shows 0. For example, 3000 ms
            // shows 3, 2, 1, 0 over about three seconds.
            if (remainingMillis <= 0) {
                isCountdownActive = false
                callback?.onSmsResend()
                // The flag is already false here, so this only puts back the resend text.
                refresh()
                return
            }
            remainingMillis -= 1000
            handler.postDelayed(this, 1000)
        }
    }

    init {
        resendTextRes = R.string.passport_sms_resend_button
        placeholderTextRes = R.string.passport_sms_resend_button_placeholder
        this.button.setOnClickListener(ClickDispatcher(13, this))
    }

    fun refresh() {
        if (!isCountdownActive) {
            button.setText(resendTextRes)
        } else {
            // Restart the countdown tick from now
            handler.removeCallbacks(timerRunnable)
            handler.post(timerRunnable)
        }
    }
}
