package com.yandex.passport.internal.sloth.credentialmanager

import androidx.fragment.app.FragmentActivity
import io.appmetrica.analytics.IReporterYandex

/**
 * The credential manager over the platform's credential service (`di/module/SlothNetworkProvider`
 * kind 2 makes it where the platform's credential API is there, with the credential reporter). That
 * service is outside this build (a sign-in service), so this is
 * a plain stand-in: no credential is offered, and a switch or action fails as the stub's do.
 */
class CredentialManagerService(val reporter: IReporterYandex) : CredentialManager {
    private val stub = StubCredentialManager()
    private var listener: FragmentActivity? = null

    override suspend fun isAvailable(passwordResult: PasswordResult?, authAction: AuthAction?): Any? =
        stub.isAvailable(passwordResult, authAction)

    override suspend fun switchAccount(enabled: Boolean, authAction: AuthAction?): Any? =
        processCredentials(authAction, enabled, null, null)

    override suspend fun runAction(authAction: AuthAction?, str: String?): Any? =
        resolveSession(authAction, str, listener)

    /**
     * The platform's credentials for [authAction] (a switch where [enabled]): the stand-in has no
     * credential service, so it answers as the stub's switch does.
     */
    suspend fun processCredentials(authAction: AuthAction?, enabled: Boolean, passwordResult: PasswordResult?, str: String?): Any? =
        stub.switchAccount(enabled, authAction)

    /** The platform's credential session for [authAction] in the host's [activity]: none here, so the stub's answer. */
    suspend fun resolveSession(authAction: AuthAction?, str: String?, activity: FragmentActivity?): Any? =
        stub.runAction(authAction, str)

    override fun setListener(listener: FragmentActivity?) {
        this.listener = listener
    }
}
