package com.yandex.passport.internal.ui.domik.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.ui.util.EditorActionListener
import com.yandex.passport.internal.ui.util.SmsResendTimer

/**
 * The base of the steps that confirm a phone number by an sms code (`sms/SmsFragment` and
 * `smsauth/AuthBySmsFragment` extend it). Each names its screen ([getAnalyticsScreen]).
 * The code field's keyboard action is the step's action (`EditorActionListener` kind 0 on
 * `ResendSmsAction` kind 1); the resend button (`SmsResendTimer`, its press `ResendSmsAction` kind
 * 0, a new code for the track) is off while it counts down again to the time the answer denies a resend until
 * (`smsCodeSentEvent`, seconds since the epoch); an error shows under the field.
 */
internal abstract class BaseSmsFragment<V : DomikBaseViewModelWithSms, T : DomikBaseTrack> : DomikBaseFragment<V, T>() {

    lateinit var resendTimer: SmsResendTimer

    private var errorView: TextView? = null

    abstract fun getAnalyticsScreen(): AnalyticsScreen

    override val analyticsFrom: AnalyticsScreen
        get() = getAnalyticsScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.passport_fragment_domik_sms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = view.findViewById(R.id.text_error)
        view.requireViewById<EditText>(R.id.edit_code).setOnEditorActionListener(EditorActionListener(0, ResendSmsAction(this, 1)))
        resendTimer = SmsResendTimer(view.requireViewById<Button>(R.id.button_resend_sms), ResendSmsAction(this, 0))
        resendTimer.refresh()
        viewModel.smsCodeSentEvent.observe(viewLifecycleOwner) { result ->
            resendTimer.remainingMillis = (result.denyResendUntil * 1000 - System.currentTimeMillis()).coerceAtLeast(0)
            resendTimer.isCountdownActive = true
            view.requireViewById<Button>(R.id.button_resend_sms).isEnabled = false
            resendTimer.refresh()
        }
        // A step opened with the answer that sent its code (DispatchTask 15, 17) counts down from it.
        arguments?.let { BundleCompat.getParcelable(it, KEY_PHONE_CONFIRMATION_RESULT, CodeStatusResult::class.java) }
            ?.let { viewModel.smsCodeSentEvent.value = it }
    }

    override fun handleError(code: ErrorWithCause) {
        errorView?.apply {
            setText(R.string.passport_error_unknown)
            visibility = View.VISIBLE
        }
    }

    companion object {
        const val KEY_PHONE_CONFIRMATION_RESULT = "phone_confirmation_result"
    }
}
