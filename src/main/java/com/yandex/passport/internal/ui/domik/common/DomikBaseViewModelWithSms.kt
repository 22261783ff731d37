package com.yandex.passport.internal.ui.domik.common

import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel

/**
 * Written (in no file; the sms steps' view models extend it and `DomikStateCallback` reads it): a
 * sign-in step's view model that confirms a phone number by sms. The sms request's answer goes on
 * as the step's track ([process], [processTrack]); its progress shows ([showProgress], posted: the
 * request answers off the main thread).
 */
internal abstract class DomikBaseViewModelWithSms : BaseDomikViewModel() {

    fun process(state: DomikState) = processTrack(state as DomikBaseTrack)

    abstract fun processTrack(track: DomikBaseTrack)

    fun showProgress(show: Boolean) = progressEvent.postValue(show)
}
