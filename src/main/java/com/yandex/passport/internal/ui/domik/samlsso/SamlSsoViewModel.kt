/*
 * Holds the state for a SAML single sign-on step. The SSO URI and the auth track both start as
 * null. activityEvent and resultEvent are single-delivery events that observers can watch.
 * Construction runs no work beyond building a Locale.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import android.net.Uri
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import java.util.Locale

internal class SamlSsoViewModel(
    private val loginProperties: LoginProperties,
    contextUtils: ContextUtils,
    private val clientChooser: ClientChooser,
    val authByCookieUseCase: AuthByCookieUseCase,
    val router: SamlSsoRouter
) : BaseDomikViewModel() {

    private var ssoUri: Uri? = null

    private var domikTrack: AuthTrack? = null

    /**
     * A SingleLiveEvent hands each posted value to observers once, and the Any type lets it carry
     * any payload.
     */
    val activityEvent = SingleLiveEvent<Any>()
    val resultEvent = SingleLiveEvent<Any>()

    init {
        // The locale is built from the UI language but not kept
        Locale(contextUtils.uiLanguage)
    }
}
