package com.yandex.passport.internal.ui.challenge.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.common.web.UrlChecker

/**
 * The logout screen's Compose dependencies for the account [setUid] and the [setLogoutBehaviour] to
 * log it out with (`LogoutBuilder` and `LogoutDependencies2` name it). Its view-model factory makes
 * the logout view model with its model started for that
 * account (the account's challenge first). No challenge page opens here, so no address is a return
 * url; the sign-in screens are not white-label here (a guess: no host property says so).
 */
internal class LogoutBuilderImpl : LogoutBuilder, LogoutDependencies2 {

    private var behaviour = LogoutBehaviour.DROP_CLIENT_TOKEN
    private var progress: ProgressProperties = ProgressProperties.DEFAULT
    private var style = UiStyle.FOLLOW_SYSTEM
    private var uid: Uid? = null

    override fun setLogoutBehaviour(logoutBehaviour: LogoutBehaviour) = apply { behaviour = logoutBehaviour }

    override fun setProgressProperties(progressProperties: ProgressProperties) = apply { progress = progressProperties }

    override fun setTheme(uiStyle: UiStyle) = apply { style = uiStyle }

    override fun setUid(uid: Uid) = apply { this.uid = uid }

    override fun build(): LogoutDependencies2 = this

    override fun getEventReporter(): EventReporter = PassportDi.getInstance().analyticsReporter

    override fun getProgressProperties(): ProgressProperties = progress

    override fun getViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LogoutChallengeViewModel().apply {
            behaviour = this@LogoutBuilderImpl.behaviour
            val theme = if (style == UiStyle.LIGHT) Theme.LIGHT else Theme.MATCH_SYSTEM
            interactor = createInteractor(ChallengeData(uid!!, theme)).also { it.startModel() }
        } as T
    }

    override fun getWebUrlChecker(): UrlChecker = UrlChecker { false }

    override fun isWhiteLabel(): Boolean = false
}
