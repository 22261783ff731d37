// The providers of com.yandex.passport.internal.usecase.ui.ProviderFactory (kinds 0-5: the sign-in
// library's push picture URL, the push's 2fa code shown again, the account UID reporter and
// web-page performers), R8-merged into one function; each builds the class of its kind.
package com.yandex.passport.internal.usecase.ui

import dagger.internal.Provider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.RetryPolicy
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.usecase.GetPush2faCodeUseCase as ShowAuthCodeUseCase
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.command.performers.ConfirmOwner
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.SendMetricsPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.legacy.analytics.AccountUidReporter

internal fun mergedProvider(caseIndex: Int, firstProvider: Provider<*>, secondProvider: Provider<*>): Any? {
        return when (caseIndex) {
            0 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val urlRestorer = secondProvider.get() as BaseUrlProvider
                PicturePushUrlUseCase(dispatchers, urlRestorer)
            }

            1 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val showAuthCodeUseCase = secondProvider.get() as ShowAuthCodeUseCase
                // Retries run on the background dispatcher, not the one passed to other use cases.
                RetryableAction(dispatchers.default, showAuthCodeUseCase).apply {
                    // With a constant policy and 30 retries, total waiting is at most 30 times
                    // this delay.
                    timeoutMillis = TimeUtils.timeOf(0, 1, 0, 11)
                    retryPolicy = RetryPolicy.CONSTANT
                    maxRetries = 30
                }
            }

            2 -> {
                val accountManagerHelper = firstProvider.get() as AndroidAccountManagerHelper
                val eventReporter = secondProvider.get() as EventReporter
                AccountUidReporter(accountManagerHelper, eventReporter)
            }

            3 -> {
                val eventSender = firstProvider.get() as EventSender
                val performer = secondProvider.get() as GetEbsAgeConfirmStatePerformer
                ConfirmOwner(eventSender, performer)
            }

            4 -> {
                val eventSender = firstProvider.get() as EventSender
                val reporter = secondProvider.get() as Reporter
                SendMetricsPerformer(eventSender, reporter)
            }

            5 -> {
                // Here firstProvider supplies the Reporter and secondProvider the EventSender, the
                // reverse of case 4 and of the constructor order.
                val reporter = firstProvider.get() as Reporter
                val eventSender = secondProvider.get() as EventSender
                SocialAuthPerformer(eventSender, reporter)
            }

            else -> throw IllegalArgumentException("No provider of kind $caseIndex")
        }
}
