package com.yandex.passport.internal.sloth.credentialmanager

import androidx.appcompat.app.AppCompatActivity

/** The activity that the automatic login's save step finishes once the credential is handed on. */
class SaveCredentialManagerActivity : AppCompatActivity()
