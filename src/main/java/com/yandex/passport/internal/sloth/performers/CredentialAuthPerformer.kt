package com.yandex.passport.internal.sloth.performers

import android.content.Context
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager

/**
 * A web sign-in command's performer on the system's credential manager: the process component makes
 * it (ReporterProviders 23); its suspend dispatch is called only from its coroutine frame, which
 * stays out of the build.
 */
internal class CredentialAuthPerformer(
    private val credentialManager: CredentialManager,
    private val context: Context,
)
