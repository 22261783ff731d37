package com.yandex.passport.internal.ui.challenge.changecurrent

import android.app.Application
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.challenge.ChallengeChecker
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.ui.common.web.UrlChecker
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase

/**
 * The set-current screen's graph, made as Dagger's component would make it from the library's process
 * component ([PassportDi]), which hands on the stored accounts, the current one, the account's challenge and
 * the store's view-model factory for the properties it is given (the set-current screen's builder and
 * dependencies name it). No challenge page opens here (the challenge
 * helper is given no page source), so no page's url is a return url.
 */
internal class SetCurrentAccountComponentImpl(private val application: Application) :
    ChangeCurrentBuilder, ChangeCurrentEventDependencies {

    private val process = PassportDi.getPassportProcessGlobalComponent()
    private val analytics = process.analyticsReporter
    private lateinit var properties: SetCurrentAccountProperties

    override fun setProperties(setCurrentAccountProperties: SetCurrentAccountProperties) =
        apply { properties = setCurrentAccountProperties }

    override fun build(): ChangeCurrentEventDependencies = this

    override fun getViewModelFactory(): ChangeCurrentViewModelFactory2 {
        val storage = process.currentAccountStorage
        return ChangeCurrentViewModelFactory2(
            ChangeCurrentDependencies(
                DefaultStoreFactory(),
                ChallengeChecker(ChallengeHelper(ChallengeReporter(process.eventReporter))),
                SetCurrentAccountUseCase(CoroutineDispatchers(), process.accountsRetriever, storage, analytics),
                CurrentAccountManager(storage, process.androidAccountManagerHelper),
                properties,
            )
        )
    }

    override fun getEventReporter(): EventReporter = analytics

    override fun getUrlChecker(): UrlChecker = UrlChecker { false }
}
