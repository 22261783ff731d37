package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel

/**
 * The domik flow's graph, which its host ([DomikActivity]) holds: the flow's router, the design its
 * steps inflate, and the steps' view models (the domik steps read it from their host).
 */
internal interface DomikComponent {

    val domikRouter: DomikRouter

    val domikDesignProvider: DomikDesignProvider

    fun newReloginViewModel(): ReloginViewModel

    fun newAuthBySmsViewModel(): AuthBySmsViewModel

    fun newSmsViewModel(): SmsViewModel
}

/** The layout the flow's waiting steps (relogin) show, a progress bar ([com.yandex.passport.R.id.progress]). */
internal class DomikDesignProvider(val layoutRes: Int)
