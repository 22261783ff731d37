package com.yandex.passport.internal.ui.domik.common

import android.view.View
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResendSmsAction(
    val domikFragment: DomikBaseFragment<*, *>,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val fragment = domikFragment;
        when (kind) {
            0 -> {
                // The resend is reported before the new request starts.
                fragment.analyticsTracker.reportEvent(AnalyticsScreen.SMS_CODE_ENTRY, AnalyticsEvent.RESEND_SMS, emptyMap());
                // Throws ClassCastException unless the fragment's view model supports SMS.
                val domikViewModel = fragment.viewModel as DomikBaseViewModelWithSms;
                val authTrack = fragment.authTrack;
                // Runs on the IO dispatcher in the view model scope, so it is cancelled when the
                // view model is cleared.
                domikViewModel.viewModelScope.launch(Dispatchers.IO, block = DomikFlowCollector(domikViewModel, authTrack))
                return null
            }
            else -> {fragment.onActionClick();
                return null
            }
        }
    }

    /**
     * A new code may be asked for again, so the step's resend button takes presses; the press
     * itself resends (kind 0; `ui/util/SmsResendTimer` calls it when its countdown ends).
     */
    fun onSmsResend() {
        domikFragment.view?.findViewById<View>(R.id.button_resend_sms)?.isEnabled = true
    }
}
