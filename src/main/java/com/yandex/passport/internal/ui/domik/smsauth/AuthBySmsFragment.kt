/*
 * Connects the sign-in-by-SMS-code screen to AuthBySmsViewModel. BaseSmsFragment drives the
 * screen. This subclass creates the view model from the Domik component, reports the analytics
 * screen, and exposes its canonical class name as TAG.
 */
package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel2 as BaseViewModel
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment

internal class AuthBySmsFragment : BaseSmsFragment<AuthBySmsViewModel, AuthTrack>() {

    /**
     * Returns the concrete AuthBySmsViewModel type, which is built by the Domik component rather
     * than the component passed in.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): AuthBySmsViewModel {
        return domikComponent.newAuthBySmsViewModel()
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.AUTH_BY_SMS_CODE
    }

    companion object {
        /**
         * The class is named and top-level, so canonicalName is never null and the !! is safe to
         * keep.
         */
        @JvmField
        val TAG: String = AuthBySmsFragment::class.java.canonicalName!!
    }

}
