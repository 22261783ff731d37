/*
 * Connects the SMS code entry screen to SmsViewModel. BaseSmsFragment runs the screen, while this
 * subclass supplies the view model and names the analytics screen.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel2 as BaseViewModel
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment

/**
 * Sms code entry screen fragment.
 */
internal class SmsFragment : BaseSmsFragment<SmsViewModel, DomikTrack>() {

    /**
     * The view model comes from getDomikComponent(), not from the component passed in, so the
     * Domik component must be ready when this is called.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return getDomikComponent().newSmsViewModel()
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.SMS_CODE_ENTRY
    }

    companion object {
        /**
         * canonicalName is non-null for a named top-level class, so the !! does not throw here.
         */
        @JvmField
        val TAG: String = SmsFragment::class.java.canonicalName!!
    }

}
