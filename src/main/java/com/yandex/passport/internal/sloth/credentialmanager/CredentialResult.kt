package com.yandex.passport.internal.sloth.credentialmanager

/** What the system's credential manager hands back; [isFromDialog] tells whether the user picked it in its dialog. */
abstract class CredentialResult(val isFromDialog: Boolean)
