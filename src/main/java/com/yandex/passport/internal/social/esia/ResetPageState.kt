package com.yandex.passport.internal.social.esia

/** The provider of the URL the ESIA page returns to, as `EsiaBindDependencies` takes it; nothing calls a member of it. */
class ResetPageState
