/*
 * Builds one of four Sloth networking or credential objects by kind. Kind 0 gives a
 * BaseOkHttpUseCase and kind 1 an OkHttpRequestUseCase with exponential retry. Kind 2 gives a
 * credential manager and any other value a WebAuthN performer. Those last two check
 * PlatformSupport.isCredentialApiAvailable on every call and return a stub when it reports false.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.RetryPolicy
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerService
import com.yandex.passport.internal.sloth.credentialmanager.StubCredentialManager
import com.yandex.passport.internal.sloth.webauthn.StubWebAuthNPerformer
import com.yandex.passport.internal.sloth.webauthn.WebAuthNPerformer
import compat.PlatformSupport
import io.appmetrica.analytics.IReporterYandex
import okhttp3.OkHttpClient
import dagger.internal.Provider

class SlothNetworkProvider(
    val module: ProvidersModule,
    val primaryProvider: Provider<*>,
    val secondaryProvider: Provider<*>,
    val kind: Int
) : Provider<Any?> {

    override fun get(): Any? = when (kind) {
        0 -> BaseOkHttpUseCase(
            primaryProvider.get() as CoroutineDispatchers,
            secondaryProvider.get() as OkHttpClient
        )
        1 -> {
            val coroutineDispatchers = primaryProvider.get() as CoroutineDispatchers
            val baseOkHttpUseCase = secondaryProvider.get() as BaseOkHttpUseCase
            // The IO dispatcher is read from CoroutineDispatchersImpl, so the supplied
            // CoroutineDispatchers must be that implementation or the cast throws
            // ClassCastException.
            val useCase = OkHttpRequestUseCase(
                (coroutineDispatchers as CoroutineDispatchersImpl).ioDispatcher,
                baseOkHttpUseCase
            )
            // retryPolicy is set before the instance is returned, so no caller receives the use
            // case without it.
            useCase.retryPolicy = RetryPolicy.EXPONENTIAL
            useCase
        }
        2 -> {
            val credentialManagerReporter = primaryProvider.get() as IReporterYandex
            val applicationContext = secondaryProvider.get() as Context
            // The reporter is fetched before this check, so it is resolved even when the stub is
            // returned.
            if (PlatformSupport.isCredentialApiAvailable(applicationContext)) {
                CredentialManagerService(credentialManagerReporter)
            } else {
                StubCredentialManager()
            }
        }
        else -> {
            val applicationContext = primaryProvider.get() as Context
            val flagRepository = secondaryProvider.get() as FlagRepository
            // Here primary is the Context and secondary the FlagRepository, the reverse of kind 2.
            // Only the real performer receives the repository.
            if (PlatformSupport.isCredentialApiAvailable(applicationContext)) {
                WebAuthNPerformer(flagRepository)
            } else {
                StubWebAuthNPerformer()
            }
        }
    }
}
