package com.yandex.passport.internal.sloth.credentialmanager

/** What the credential manager is asked for; the automatic login is the one the library asks. */
enum class AuthAction { AutoLogin }
